/*
 * Holds the state of one image sticker as plain fields behind getters and setters. Each setter
 * stores what it is given without checks, and every reference field, the Bitmap included, stays
 * null until set.
 */
package common;

import android.graphics.Bitmap;

/**
 * The data of an image sticker: where and how StickerView draws it.
 */
public class ComponentInfo {
    /**
     * Position and rotation are floats while width and height are ints.
     */
    private float posX;
    private float posY;
    private int width;
    private int height;
    private float rotation;
    private String resourceName;
    /**
     * The setter keeps the reference it is passed, so any other holder of the Bitmap shares it
     * with this object.
     */
    private Bitmap bitmap;
    /**
     * colorType, type and coordinates are free-form strings; nothing here parses or checks them.
     */
    private String colorType;
    private String type;
    /**
     * Plain int with no range enforced here, as for color.
     */
    private int opacity;
    private int color;
    private String stickerPath;
    private String coordinates;

    public float getPosX() { return posX; }
    public void setPosX(float posX) { this.posX = posX; }

    public float getPosY() { return posY; }
    public void setPosY(float posY) { this.posY = posY; }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }

    public String getResourceName() { return resourceName; }
    public void setResourceName(String resourceName) { this.resourceName = resourceName; }

    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public String getColorType() { return colorType; }
    public void setColorType(String colorType) { this.colorType = colorType; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public int getOpacity() { return opacity; }
    public void setOpacity(int opacity) { this.opacity = opacity; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public String getStickerPath() { return stickerPath; }
    public void setStickerPath(String stickerPath) { this.stickerPath = stickerPath; }

    public String getCoordinates() { return coordinates; }
    public void setCoordinates(String coordinates) { this.coordinates = coordinates; }
}
