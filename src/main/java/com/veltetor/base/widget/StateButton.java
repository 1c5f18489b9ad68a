/*
 * Draws a button background from three GradientDrawables combined in a StateListDrawable, so the
 * framework swaps among them as the view's pressed and enabled states change. Each setter changes
 * one drawable in place. Stroke width and colour are kept in fields because
 * GradientDrawable.setStroke takes both at once, so each stroke setter re-applies the pair using
 * the last value of the other half.
 */
package com.veltetor.base.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose background has a normal, a pressed and an unable (disabled) state, each with its own
 * background colour, stroke colour and stroke width.
 */
public class StateButton extends Button {

    /**
     * Each drawable is created once and stays referenced by the StateListDrawable, so changing it
     * later repaints the matching state without rebuilding the background.
     */
    private final GradientDrawable normalBackground = new GradientDrawable();
    private final GradientDrawable pressedBackground = new GradientDrawable();
    private final GradientDrawable unableBackground = new GradientDrawable();

    /**
     * These start at 0, so a stroke colour set before any width draws no visible stroke until a
     * width is set.
     */
    private int normalStrokeWidth;
    private int pressedStrokeWidth;
    private int unableStrokeWidth;
    private int normalStrokeColor;
    private int pressedStrokeColor;
    private int unableStrokeColor;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first entry whose states all match, so order matters. Pressed
        // also requires enabled, so a pressed but disabled button falls through to the next entry.
        background.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedBackground);
        background.addState(new int[]{-android.R.attr.state_enabled}, unableBackground);
        // The empty state set matches everything, so it must stay last as the fallback for an
        // enabled, unpressed button.
        background.addState(new int[]{}, normalBackground);
        setBackground(background);
    }

    public void setNormalStrokeWidth(int width) {
        normalStrokeWidth = width;
        normalBackground.setStroke(normalStrokeWidth, normalStrokeColor);
    }

    public void setPressedStrokeWidth(int width) {
        pressedStrokeWidth = width;
        pressedBackground.setStroke(pressedStrokeWidth, pressedStrokeColor);
    }

    public void setUnableStrokeWidth(int width) {
        unableStrokeWidth = width;
        unableBackground.setStroke(unableStrokeWidth, unableStrokeColor);
    }

    public void setNormalStrokeColor(int color) {
        normalStrokeColor = color;
        normalBackground.setStroke(normalStrokeWidth, normalStrokeColor);
    }

    public void setPressedStrokeColor(int color) {
        pressedStrokeColor = color;
        pressedBackground.setStroke(pressedStrokeWidth, pressedStrokeColor);
    }

    public void setUnableStrokeColor(int color) {
        unableStrokeColor = color;
        unableBackground.setStroke(unableStrokeWidth, unableStrokeColor);
    }

    public void setNormalBackgroundColor(int color) {
        normalBackground.setColor(color);
    }

    public void setPressedBackgroundColor(int color) {
        pressedBackground.setColor(color);
    }

    public void setUnableBackgroundColor(int color) {
        unableBackground.setColor(color);
    }
}
