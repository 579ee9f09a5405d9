/*
 * Callback that receives a new x and y position.
 */
package listener;

public interface PositionListener {
    void onPositionChange(float xPos, float yPos);
}
