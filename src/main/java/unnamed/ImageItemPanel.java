/*
 * Single-image counterpart of the dual panel: one image for all slots, with offsets read from
 * `DebugFlags.singleOrigin` and `singleSelectOrigin`. `load` allocates `slots`, `positions` and
 * `selected` at one length, and the other methods index all three by the same slot number. Screen
 * coordinates are the stored slot position plus `host.layout`'s origin plus a per-purpose offset.
 * `checkHit` raises selection flags, `paintSelected` reads them, and `clearSelection` lowers them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageItemPanel {
  public GameCanvas host;

  public Image image;

  public ItemSprite[] slots;

  public int[][] positions;

  // Slots the cursor currently overlaps
  public boolean[] selected;

  public ImageItemPanel(GameCanvas host) {
    this.host = host;
  }

  /**
   * `spriteIds` and `spriteParams` are read at each index of `slotPositions`, so they must be at
   * least as long. Coordinates are copied, not shared.
   */
  public final void load(int[][] slotPositions, int[][] spriteIds, String imagePath, int[] spriteParams) {
    this.image = ImageLoader.loadImage(imagePath);
    this.slots = new ItemSprite[slotPositions.length];
    this.positions = new int[slotPositions.length][2];
    this.selected = new boolean[slotPositions.length];

    int i = 0;
    for (int count = this.slots.length; i < count; ++i) {
      this.slots[i] = new ItemSprite(this.host.screen, 1, spriteIds[i], spriteParams[i]);
      this.positions[i][0] = slotPositions[i][0];
      this.positions[i][1] = slotPositions[i][1];
    }

  }

  /**
   * Safe to call twice because each field is null-checked. Once done, the panel cannot paint or
   * hit-test until `load` runs again.
   */
  public final void release() {
    if (this.image != null) {
      this.image = null;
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
    // Every selected slot gets a frame, but only the highest selected index is returned, or -1
    // when none is set.
    int lastSelected = -1;

    int i = 0;
    for (int length = this.selected.length; i < length; ++i) {
      if (this.selected[i]) {
        this.host.drawImage(frame,
            this.positions[i][0] + DebugFlags.singleSelectOrigin[0] + this.host.layout.originX + 5,
            this.positions[i][1] + DebugFlags.singleSelectOrigin[1] + this.host.layout.originY,
            DebugFlags.selectFrame[0], DebugFlags.selectFrame[1],
            graphics, DebugFlags.selectFrame[2], Graphics.LEFT | Graphics.VCENTER);
        // Runs once per selected slot.
        MessageBox.drawIcon(DebugFlags.icons[2], graphics);
        lastSelected = i;
      }
    }

    return lastSelected;
  }

  public final void clearSelection() {
    int i = 0;

    // Needed before a new hit test, since `checkHit` never sets a flag back to false.
    for (int count = this.selected.length; i < count; ++i) {
      this.selected[i] = false;
    }

  }

  // Adds each slot's screen y as a string
  public final void collectIds(Vector vector) {
    int i = 0;

    for (int count = this.slots.length; i < count; ++i) {
      // The y matches what `paintAt` compares against, because both add `singleOrigin[1]` and
      // `originY`.
      String id = String.valueOf(this.positions[i][1] + DebugFlags.singleOrigin[1] + this.host.layout.originY);
      vector.addElement(id);
    }

  }

  // Draws the slots whose screen y matches indices[idx]
  public final void paintAt(Graphics graphics, int[] indices, int idx) {
    for (int i = 0; i < this.positions.length; ++i)
      if (indices[idx] == this.positions[i][1] + DebugFlags.singleOrigin[1] + this.host.layout.originY) {
        // No pressed image exists here, so null is passed in its place.
        this.slots[i].draw(this.image, null, graphics,
            this.positions[i][0] + this.host.layout.originX,
            this.positions[i][1] + this.host.layout.originY);
      }

  }

  // Marks every slot that the cursor rectangle overlaps
  public final boolean checkHit(int[] boundsOffsets) {
    // A missing cursor returns false and leaves existing flags untouched.
    Split cursor = this.host.screen.party.cursor;
    if(cursor == null)
      return false;

    boolean hit = false;

    for(int i = 0; i < this.slots.length; ++i) {
      // The cursor box comes from `boundsOffsets` as x, y, width and height offsets. The slot box
      // is its position shifted by `singleOrigin[2..3]` and sized by `singleOrigin[4..5]`. All
      // overlapping slots are marked.
      if(ImageLoader.hitRect(cursor.x + boundsOffsets[0], cursor.y + boundsOffsets[1],
          boundsOffsets[2], boundsOffsets[3],
          this.positions[i][0] + DebugFlags.singleOrigin[2] + this.host.layout.originX,
          this.positions[i][1] + DebugFlags.singleOrigin[3] + this.host.layout.originY,
          DebugFlags.singleOrigin[4], DebugFlags.singleOrigin[5])) {
        // Each hit raises these party flags, and nothing here lowers them.
        this.host.screen.party.hitFlag = true;
        this.host.screen.party.moved = true;
        this.selected[i] = true;
        hit = true;
      }
    }

    return hit;
  }
}
