/*
 * Keeps a set of item slots drawn from a normal and a pressed image, each with a layout position
 * and a flag marking whether the cursor rectangle overlaps it. `load` must run first, because it
 * allocates `slots`, `positions` and `selected` at one shared length that every later loop relies
 * on. Each slot position is relative to `host.layout`, and every method adds that origin plus an
 * offset from `DebugFlags` to get screen coordinates. `collectIds` and `paintAt` use the same y
 * formula, built on `dualOrigin[1]`, so a y value collected by one can select slots in the other.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DualImageItemPanel {
  public GameCanvas host;

  public Image normalImage;

  public Image pressedImage;

  public ItemSprite[] slots;

  public int[][] positions;

  // Slots the cursor currently overlaps
  public boolean[] selected;

  public DualImageItemPanel(GameCanvas host) {
    this.host = host;
  }

  /**
   * All three arrays take the length of `slotPositions`, so `spriteIds` and `spriteParams` need at
   * least that many entries or the loop throws `ArrayIndexOutOfBoundsException`. The coordinates
   * are copied into fresh rows, so later edits to the caller's arrays do not move the slots.
   */
  public final void load(int[][] slotPositions, int[][] spriteIds, String normalPath, String pressedPath,
      int[] spriteParams) {
    this.normalImage = ImageLoader.loadImage(normalPath);
    this.pressedImage = ImageLoader.loadImage(pressedPath);
    this.slots = new ItemSprite[slotPositions.length];
    this.positions = new int[slotPositions.length][2];
    this.selected = new boolean[slotPositions.length];

    int i = 0;

    for (int count = this.slots.length; i < count; ++i) {
      this.slots[i] = new ItemSprite(this.host.screen, 2, spriteIds[i], spriteParams[i]);
      this.positions[i][0] = slotPositions[i][0];
      this.positions[i][1] = slotPositions[i][1];
    }

  }

  /**
   * The null checks let `release` run twice without failing. After it runs, every other method
   * hits a null field, `host` included, so the panel must be loaded again before reuse.
   */
  public final void release() {
    if (this.normalImage != null) {
      this.normalImage = null;
    }

    if (this.pressedImage != null) {
      this.pressedImage = null;
    }

    int i;
    if (this.slots != null) {
      i = 0;

      for (int count = this.slots.length; i < count; ++i) {
        this.slots[i].release();
        this.slots[i] = null;
      }

      this.slots = null;
    }

    if (this.positions != null) {
      i = 0;

      for (int count = this.positions.length; i < count; ++i) {
        this.positions[i] = null;
      }

      this.positions = null;
    }

    if (this.selected != null) {
      this.selected = null;
    }

    if (this.host != null) {
      this.host = null;
    }

  }

  // Draws the selection frame over each selected slot; returns the last selected index or -1
  public final int paintSelected(Graphics graphics, Image frame) {
    // With `selected` = {true, false, true}, the frame is drawn for slots 0 and 2 and the method
    // returns 2.
    int lastSelected = -1;

    int i = 0;
    for (int length = this.selected.length; i < length; ++i)
      if (this.selected[i]) {
        // `LEFT | VCENTER` makes the computed y the frame's vertical centre, while x sits 5 pixels
        // right of the slot's offset origin.
        host.drawImage(frame,
            this.positions[i][0] + DebugFlags.dualSelectOrigin[0] + this.host.layout.originX + 5,
            this.positions[i][1] + DebugFlags.dualSelectOrigin[1] + this.host.layout.originY,
            DebugFlags.selectFrame[0],
            DebugFlags.selectFrame[1], graphics,
            DebugFlags.selectFrame[2], Graphics.LEFT | Graphics.VCENTER);
        // The icon is drawn once for every selected slot found, not once per call.
        MessageBox.drawIcon(DebugFlags.icons[3], graphics);
        lastSelected = i;
      }

    return lastSelected;
  }

  // Adds each slot's screen y as a string
  public final void collectIds(Vector v) {
    String id;
    for (int i = 0; i < this.slots.length; i++) {
      // With slot y 40, `dualOrigin[1]` 10 and `originY` 20, the string added is "70".
      id = String.valueOf(this.positions[i][1] + DebugFlags.dualOrigin[1] + this.host.layout.originY);
      v.addElement(id);
    }

  }

  // Draws the slots whose screen y matches indices[idx]
  public final void paintAt(Graphics graphics, int[] indices, int idx) {
    for (int i = 0; i < this.positions.length; ++i) {
      // A slot is drawn only when its screen y, computed exactly as in `collectIds`, equals
      // `indices[idx]`. Slots sharing one y are all drawn together.
      if (indices[idx] == this.positions[i][1] + DebugFlags.dualOrigin[1]
          + this.host.layout.originY) {
        // Both images are handed over, and the sprite decides which one to use.
        this.slots[i].draw(this.normalImage, this.pressedImage, graphics,
            this.positions[i][0] + this.host.layout.originX,
            this.positions[i][1] + this.host.layout.originY);
      }
    }

  }

  public final void clearSelection() {
    int i = 0;

    // `checkHit` only ever sets flags, so this reset is what drops slots the cursor has left.
    for (int count = this.selected.length; i < count; ++i) {
      this.selected[i] = false;
    }

  }

  // Marks every slot that the cursor rectangle overlaps
  public final boolean checkHit(int[] boundsOffsets) {
    // With no cursor, nothing is marked and `selected` keeps its old values.
    Split cursor = this.host.screen.party.cursor;
    if(cursor == null)
      return false;

    boolean hit = false;

    for(int i = 0; i < this.slots.length; ++i) {
      // The cursor rectangle is offset by `boundsOffsets[0..1]` and sized by
      // `boundsOffsets[2..3]`. Each slot's box starts at its position plus `dualOrigin[2..3]` and
      // is sized by `dualOrigin[4..5]`. Every overlapping slot is marked, not just the first.
      if(ImageLoader.hitRect(cursor.x + boundsOffsets[0], cursor.y + boundsOffsets[1],
          boundsOffsets[2], boundsOffsets[3],
          this.positions[i][0] + DebugFlags.dualOrigin[2] + this.host.layout.originX,
          this.positions[i][1] + DebugFlags.dualOrigin[3] + this.host.layout.originY,
          DebugFlags.dualOrigin[4], DebugFlags.dualOrigin[5])) {
        // These party flags are set on each hit and are never cleared here.
        this.host.screen.party.hitFlag = true;
        this.host.screen.party.moved = true;
        this.selected[i] = true;
        hit = true;
      }
    }

    return hit;
  }
}
