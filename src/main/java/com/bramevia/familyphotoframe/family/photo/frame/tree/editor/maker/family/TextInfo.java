/*
 * Holds the state of one text sticker as plain fields behind getters and setters. Nothing is
 * validated, clamped or derived: each setter stores exactly what it is given and each getter
 * returns it, so every range rule lives with the callers that fill and read these fields.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

/**
 * The data of a text sticker: what StickerTextView draws and where.
 */
public class TextInfo {
    private float posX;
    private float posY;
    private int width;
    private int height;
    /**
     * Starts as the empty string, unlike fontName and extraInfo, which stay null until set;
     * setText(null) still stores null.
     */
    private String text = "";
    private String fontName;
    private int textColor;
    /**
     * Kept as a plain int with no range enforced here; the same holds for shadowProgress and
     * bgAlpha.
     */
    private int textAlpha;
    private int shadowColor;
    private int shadowProgress;
    private int bgColor;
    private int bgDrawable;
    private int bgAlpha;
    /**
     * A float like posX and posY, while width and height are ints, so a size round-trips only in
     * whole units.
     */
    private float rotation;
    private String extraInfo;

    public float getPosX() { return posX; }
    public void setPosX(float posX) { this.posX = posX; }

    public float getPosY() { return posY; }
    public void setPosY(float posY) { this.posY = posY; }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }

    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }

    public int getTextAlpha() { return textAlpha; }
    public void setTextAlpha(int textAlpha) { this.textAlpha = textAlpha; }

    public int getShadowColor() { return shadowColor; }
    public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }

    public int getShadowProgress() { return shadowProgress; }
    public void setShadowProgress(int shadowProgress) { this.shadowProgress = shadowProgress; }

    public int getBgColor() { return bgColor; }
    public void setBgColor(int bgColor) { this.bgColor = bgColor; }

    public int getBgDrawable() { return bgDrawable; }
    public void setBgDrawable(int bgDrawable) { this.bgDrawable = bgDrawable; }

    public int getBgAlpha() { return bgAlpha; }
    public void setBgAlpha(int bgAlpha) { this.bgAlpha = bgAlpha; }

    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }

    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
}
