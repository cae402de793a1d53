// Stand-in for the picture selector's builder (not served): makes the options of the next
// PictureSelectActivity, which reads them from getCurrentOptions().
package selector;

import picker.PictureSelectConfig;

public class SelectorBuilder {
    private static SelectOptions sCurrentOptions;

    public final PictureSelectConfig config;
    public final SelectOptions options;

    public SelectorBuilder(int mediaType, PictureSelectConfig config) {
        this.config = config;
        options = new SelectOptions();
        options.mediaType = mediaType;
        sCurrentOptions = options;
    }

    public static SelectOptions getCurrentOptions() {
        return sCurrentOptions;
    }
}
