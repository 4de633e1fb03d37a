/*
 * A frame that stacks a spinner and a message text, both centred, and switches between them:
 * showLoading shows the spinner, setEmptyView the message, and hideLoading hides the whole frame.
 * A tap anywhere on it goes to the refresh listener if one is set.
 */
package com.solvano.xgbz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a loading spinner or a message under a list; a tap on it asks for a reload.
 */
public class EmptyView extends FrameLayout implements View.OnClickListener {

    private final ProgressBar progressBar;
    private final TextView messageView;
    private OnRefreshViewClickListener listener;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        // Built in code, not inflated; both children sit at the centre on top of each other, so
        // each show method makes only one of them visible.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    public void setEmptyView(String message) {
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
        // Hides the spinner so the message shows alone, and makes the frame visible again in case
        // hideLoading hid it.
        progressBar.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void showLoading() {
        messageView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hideLoading() {
        // Hides only the frame; the children keep their states until the next show call.
        setVisibility(GONE);
    }

    public void setOnRefreshViewClickListener(OnRefreshViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
