// Stand-in for the typewriter text view library (not served here): a TextView whose
// animateText(text) types the text one character every setCharacterDelay(ms), on a Handler on
// the main looper.
package lib.ar.arvind.typewriter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypeWriterTextView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence typedText = "";
    private int index;
    private long characterDelay = 50;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            if (index < typedText.length()) {
                index++;
                setText(typedText.subSequence(0, index));
                handler.postDelayed(this, characterDelay);
            }
        }
    };

    public TypeWriterTextView(Context context) {
        super(context);
    }

    public TypeWriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterDelay(long millis) {
        characterDelay = millis;
    }

    public void animateText(CharSequence text) {
        handler.removeCallbacks(typeNext);
        typedText = text;
        index = 0;
        setText("");
        handler.postDelayed(typeNext, characterDelay);
    }
}
