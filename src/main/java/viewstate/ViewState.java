/*
 * Mutable view state with plain setters. Emptiness and fullness are derived from the level, with 0
 * and 100 as the bounds.
 */
package viewstate;

public final class ViewState implements ReadableViewState {
    private int level;
    private boolean enabled;
    private boolean active;
    private float scale;
    private int count;

    public ViewState() {
        // Only scale starts at 1. Every other field starts at zero or false, so a new state
        // reports isEmpty as true.
        this.scale = 1.0F;
    }

    @Override
    public final int getLevel() {
        return this.level;
    }
    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
    @Override
    public final boolean isActive() {
        return this.active;
    }
    @Override
    public final boolean isEmpty() {
        // The setter does not clamp the level, so -5 counts as empty and 150 as full.
        return this.level <= 0;
    }
    @Override
    public final boolean isFull() {
        return this.level >= 100;
    }
    @Override
    public final float getScale() {
        return this.scale;
    }
    @Override
    public final int getCount() {
        return this.count;
    }
    @Override
    public final void reset() {
    }
    public final void setLevel(int value) {
        this.level = value;
    }
    public final void setEnabled(boolean value) {
        this.enabled = value;
    }
    public final void setActive(boolean value) {
        this.active = value;
    }
    public final void setScale(float value) {
        this.scale = value;
    }

    public final void setCount(int value) {
        this.count = value;
    }
}
