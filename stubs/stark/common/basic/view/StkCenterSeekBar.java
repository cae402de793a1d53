// Stand-in for the maker's view (stark.common.basic.view, not served): a seek bar about a centre
// of 0, from getMinProgress() to getMaxProgress(); its listener gets the progress when the user
// lets go.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class StkCenterSeekBar extends SeekBar {
    private static final int MIN = -100;
    private static final int MAX = 100;

    public StkCenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SeekBar counts from 0: its progress MAX - MIN is MAX here.
        setMax(MAX - MIN);
        setProgress(-MIN);
    }

    public int getMinProgress() {
        return MIN;
    }

    public int getMaxProgress() {
        return MAX;
    }

    public void OnSeekBarFinishedListener(OnFinishedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onFinished(getProgress() + MIN);
            }
        });
    }

    public interface OnFinishedListener {
        void onFinished(int progress);
    }
}
