// Stand-in for SmileyRating (library not served): a row of five faces, terrible to great; tapping one
// selects it and tells the listener.
package com.hsalf.smileyrating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileyRating extends LinearLayout {
    private static final String[] FACES = {"\uD83D\uDE20", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE04"};

    private OnSmileySelectedListener listener;

    public SmileyRating(Context context) {
        this(context, null);
    }

    public SmileyRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (Type type : Type.values()) {
            TextView face = new TextView(context);
            face.setText(FACES[type.getRating() - 1]);
            face.setTextSize(32);
            face.setGravity(Gravity.CENTER);
            face.setContentDescription(type.name());
            face.setOnClickListener(v -> select(type));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setSmileySelectedListener(OnSmileySelectedListener listener) {
        this.listener = listener;
    }

    /** Selects a face: the others are dimmed, and the listener is told. */
    private void select(Type type) {
        for (Type t : Type.values()) {
            getChildAt(t.getRating() - 1).setAlpha(t == type ? 1f : 0.5f);
        }
        if (listener != null) {
            listener.onSmileySelected(type);
        }
    }

    public enum Type {
        TERRIBLE, BAD, OKAY, GOOD, GREAT;

        /** 1 for TERRIBLE up to 5 for GREAT. */
        public int getRating() {
            return ordinal() + 1;
        }
    }

    public interface OnSmileySelectedListener {
        void onSmileySelected(Type type);
    }
}
