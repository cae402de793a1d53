// Stand-in for the picture selector's options (not served): how many items may be picked and who
// gets them.
package selector;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import listener.ResultCallback;

public class SelectOptions {
    /** 1 picks images. */
    public int mediaType;
    public int maxCount = 1;
    public ResultCallback<List<SelectMediaEntity>> callback;
}
