/*
 * A vertical, centred LinearLayout that inflates its message and action text views into itself and
 * starts hidden. showEmpty fills both texts, binds the action to a Kotlin lambda and reveals the
 * view. showEmptyAction does the same with the stock empty and retry strings, and hideEmpty hides
 * the view again.
 */
package com.drameria.yee.common.ui.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrilia.faceanalysis.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What an empty list shows: a message and one action button; hidden while the list has rows.
 */
public class EmptyErrorView extends LinearLayout {

    private final TextView mMessage;
    private final TextView mAction;

    public EmptyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflating with this as the parent attaches the layout's children directly, so the
        // findViewById calls below find them.
        inflate(context, R.layout.view_empty_error, this);
        mMessage = findViewById(R.id.tv_empty_message);
        mAction = findViewById(R.id.tv_empty_action);
        // Starts as GONE, so the view takes no space until a list turns out empty.
        setVisibility(GONE);
    }

    /**
     * @param error whether the list failed to load rather than being empty (the same view shows)
     */
    public void showEmpty(boolean error, String message, String action, Function0<Unit> onAction) {
        mMessage.setText(message);
        mAction.setText(action);
        // Each call replaces the previous listener, so only the latest onAction runs on a tap.
        mAction.setOnClickListener(v -> onAction.invoke());
        setVisibility(VISIBLE);
    }

    public void showEmptyAction(Function0<Unit> onAction) {
        // Passes error as true, with the app's empty-list and retry strings.
        showEmpty(true, getContext().getString(R.string.str_empty_list), getContext().getString(R.string.str_empty_retry), onAction);
    }

    public void hideEmpty() {
        setVisibility(GONE);
    }
}
