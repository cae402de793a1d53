// Stand-in for the maker's bean (stark.common.bean, not served): one resource of the resource
// server, with the members the app reads.
package stark.common.bean;

public class StkResBean {
    private final String mUrl;

    public StkResBean(String url) {
        mUrl = url;
    }

    /** The address of the resource's image. */
    public String getUrl() {
        return mUrl;
    }
}
