package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.content.Context;
import android.widget.ImageView;

import common.ComponentInfo;

/**
 * An image sticker on the editor's canvas. It is placed inside its container and can grow up to
 * the screen size.
 */
public class StickerView extends StickerFrame {
    private final ImageView image;
    private int containerWidth, containerHeight;

    public StickerView(Context context) {
        super(context, false);
        image = new ImageView(context);
        // Index 0 keeps the image under the border and handles.
        addView(image, 0, inset(new LayoutParams(-1, -1)));
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public void setScreenSize(float width, float height) {
        // Caps only how far the scale handle can grow the sticker.
        maxWidth = width;
        maxHeight = height;
    }

    public void setContainerSize(int width, int height) {
        containerWidth = width;
        containerHeight = height;
    }

    /** Shows the info's bitmap at its opacity, size and rotation, at its position moved inside the container. */
    public void setComponentInfo(ComponentInfo info) {
        int width = info.getWidth(), height = info.getHeight();
        // Resized before positioning, since setBox moves the view when it changes size.
        setBox(width, height);
        // Clamped so the box lies inside the container, e.g. width 300 in a 1000 container keeps x
        // in 0..700; a box wider than the container goes to 0.
        setX(Math.max(0, Math.min(info.getPosX(), containerWidth - width)));
        setY(Math.max(0, Math.min(info.getPosY(), containerHeight - height)));
        setRotation(info.getRotation());
        image.setImageBitmap(info.getBitmap());
        image.setImageAlpha(info.getOpacity());
    }

    public interface TouchEventListener extends StickerFrame.TouchEventListener {
    }
}
