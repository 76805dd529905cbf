/*
 * Builds a list of options from the host's flags, the party's item table and its energy, then
 * shows it in a `MenuList`. A two-value `state` drives it. In state 0, painting draws the list and
 * key or pointer input may switch to state 1. The next paint in state 1 opens the screen whose id
 * belongs to the highlighted row, then returns to state 0 and marks the list for rebuilding. When
 * no option is available, a message box is shown instead, and dismissing it sends the host to the
 * game screen or the home screen depending on whether a connection exists.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class OptionMenu {

  public BaseScreen host;
  private MenuList menuList;
  private int state;

  // Each entry: {screen id, label}
  public String[][] entries = {
      {"2", "兑换银两"},
      {"7", "*潜力丹*"},
      {"12", "材料礼包"},
      {"3", "酷乐汽车"},
      {"0", "经验礼包"},
      {"1", "潜力爆发"},
      {"13", "赚钱秘籍"},
      {"10", "技能升级"},
      {"4", "光速升级"},
  };

  public String[] labels;

  public String[] ids;

  public boolean needsRebuild;

  public MessageBox messageBox;

  public boolean noOptions;

  public boolean hasLowItems;

  // The party as TurnManager.add sets it, read by the fight.
  public static int partySize, firstHero, secondHero, thirdHero;

  public OptionMenu(BaseScreen host) {
    this.host = host;
    this.menuList = new MenuList(Backdrop.listBackground);
    this.messageBox = new MessageBox();
    // Starting with `needsRebuild` true makes the first paint build the list.
    this.needsRebuild = true;
  }

  // Collects the entries currently available and fills labels and ids
  private void rebuildOptions() {
    int i;
    // Old `labels` and `ids` are dropped before they are rebuilt at a possibly different length.
    if (this.labels != null) {
      for (i = 0; i < this.labels.length; i++) {
        this.labels[i] = null;
      }

      this.labels = null;
    }

    if (this.ids != null) {
      for (i = 0; i < this.ids.length; i++) {
        this.ids[i] = null;
      }

      this.ids = null;
    }

    this.hasLowItems = false;
    Vector available = new Vector();
    // When `serviceOpen` is false nothing is added, which leads to the empty-list path below.
    if (this.host.serviceOpen) {
      available.addElement("0");
      available.addElement("1");
      available.addElement("2");
      // Index 3 needs `lockedD` cleared and a level of at least 45.
      if (!this.host.lockedD && BattleState.level > 44) {
        available.addElement("3");
      }

      if (!this.host.lockedA) {
        available.addElement("4");
      }

      if (!this.host.lockedB) {
        available.addElement("5");
      }

      if (!this.host.lockedC) {
        available.addElement("6");
      }

      int item;
      // `hasLowItems` becomes true if any item of any checked party member has a rank below 5 and
      // an item code other than "10". Each table entry is parsed as an int before ranking, so a
      // non-numeric entry throws `NumberFormatException`.
      for (item = 0; item < StatTable.table[this.host.party.leader][0].size(); ++item) {
        if (StatTable.rank(Integer.parseInt(StatTable.table[this.host.party.leader][0].elementAt(item)
            .toString())) < 5 && !StatTable.itemCode(this.host.party.leader, item).equals("10")) {
          this.hasLowItems = true;
        }
      }

      // The second and third members are only scanned when the party is that large.
      if (this.host.party.size() > 1) {
        for (item = 0; item < StatTable.table[this.host.party.second][0].size(); ++item) {
          if (StatTable.rank(Integer.parseInt(StatTable.table[this.host.party.second][0]
              .elementAt(item).toString())) < 5 &&
              !StatTable.itemCode(this.host.party.second, item).equals("10")) {
            this.hasLowItems = true;
          }
        }
      }

      if (this.host.party.size() > 2) {
        for (item = 0; item < StatTable.table[this.host.party.third][0].size(); ++item) {
          if (StatTable.rank(Integer.parseInt(StatTable.table[this.host.party.third][0]
              .elementAt(item).toString())) < 5 &&
              !StatTable.itemCode(this.host.party.third, item).equals("10")) {
            this.hasLowItems = true;
          }
        }
      }

      if (this.hasLowItems) {
        available.addElement("7");
      }

      // Index 8 is offered only while the party's energy is below 100.
      if (this.host.party.energy() < 100) {
        available.addElement("8");
      }
    }

    // Setting `noOptions` switches both painting and input over to the message box.
    if (available.size() == 0) {
      this.noOptions = true;
      this.menuList = null;
    } else {
      this.noOptions = false;
      this.labels = new String[available.size()];
      this.ids = new String[available.size()];

      i = 0;

      for (int count = this.labels.length; i < count; ++i) {
        // `labels` and `ids` share each index, so the highlighted row's id can be looked up
        // directly.
        this.labels[i] = this.entries[Integer.parseInt(available.elementAt(i).toString())][1];
        this.ids[i] = this.entries[Integer.parseInt(available.elementAt(i).toString())][0];
      }

      // Resetting the list keeps its selection valid for the new row count.
      this.menuList.reset();
    }
  }

  private void paintOptions(Graphics graphics) {
    if (this.noOptions) {
      String message = null;
      if (!this.host.serviceOpen) {
        message = "此功能暂未开启.";
      } else {
        message = "当前无服务.";
      }

      // Leaving happens only when `show` returns true. Until then the box keeps being painted each
      // frame.
      if (this.messageBox.show(message, graphics)) {
        if (this.host.connection == null) {
          this.host.nextScreen = BaseScreen.gameScreen;
        } else {
          this.host.nextScreen = BaseScreen.homeScreen;
        }

        this.host.dirty = true;
      }
    } else {
      if (this.needsRebuild) {
        this.needsRebuild = false;
        this.rebuildOptions();
      }

      if (this.menuList != null) {
        Backdrop.paint(graphics, 0, 0, DebugFlags.screenWidth, DebugFlags.screenHeight, true);
        // The visible row count is the space left below the 15-pixel top and above the bottom
        // text, divided by the font height plus 3. For a screen height of 320 and a font height of
        // 16, (320 - 15 - 16 - 5) / 19 = 14 rows.
        this.menuList.paint(graphics, this.labels, 3, 15, DebugFlags.screenWidth - 6,
            (DebugFlags.screenHeight - 15 - DebugFlags.font.getHeight() - 5) / (DebugFlags.font.getHeight() + 3));
        ImageLoader.drawText(graphics, "详细", 3, DebugFlags.screenHeight - 3,
            Graphics.BOTTOM | Graphics.LEFT, 0xFFFFFF, 0);
        ImageLoader.drawText(graphics, "返回", DebugFlags.screenWidth - 3, DebugFlags.screenHeight - 3,
            Graphics.BOTTOM | Graphics.RIGHT, 0xFFFFFF, 0);
      }
    }

  }

  public final void paint(Graphics graphics) {
    switch (this.state) {
      case 0:
        this.paintOptions(graphics);
        break;
      case 1:
        // The chosen screen opens on the paint after the key press, not inside the input handler.
        // The rebuild then refreshes the list, because availability may have changed.
        this.host.openScreen(Integer.parseInt(this.ids[this.menuList.selectedIndex()]),
            14,
            14, false);
        this.state = 0;
        this.needsRebuild = true;
        break;
    }

    // The clip is reset after every paint so later drawing is not confined to whatever area the
    // list or box left.
    graphics.setClip(0, 0, DebugFlags.screenWidth, DebugFlags.screenHeight);
  }

  /**
   * Clears `entries` as well, so a released menu cannot be rebuilt.
   */
  public final void release() {
    if (this.host != null) {
      this.host = null;
    }

    if (this.menuList != null) {
      this.menuList = null;
    }

    int i;
    if (this.entries != null) {
      for (i = 0; i < this.entries.length; ++i) {
        for (int j = 0; j < this.entries[i].length; ++j) {
          this.entries[i][j] = null;
        }

        this.entries[i] = null;
      }

      this.entries = null;
    }

    if (this.labels != null) {
      for (i = 0; i < this.labels.length; i++) {
        this.labels[i] = null;
      }

      this.labels = null;
    }

    if (this.ids != null) {
      for (i = 0; i < this.ids.length; i++) {
        this.ids[i] = null;
      }

      this.ids = null;
    }

    if (this.messageBox != null) {
      this.messageBox = null;
    }

  }

  public final void onKeyPressed(int key) {
    if (this.noOptions) {
      this.messageBox.onKeyPressed(key);
    } else {
      switch (this.state) {
        case 0:
          if (this.menuList == null) {
            return;
          }

          // `-7` leaves the menu. `-5`, `-6` and `KEY_NUM5` choose the highlighted row by setting
          // state 1. The key is still passed to the list afterwards, so the list sees it in every
          // case.
          if (key == -7) {
            if (this.host.connection == null) {
              this.host.nextScreen = BaseScreen.gameScreen;
            } else {
              this.host.nextScreen = BaseScreen.homeScreen;
            }

            this.host.dirty = true;
          } else if (key == -5 || key == -6 || key == Canvas.KEY_NUM5) {
            this.state = 1;
          }

          this.menuList.onKeyPressed(key);
          break;
      }
    }

  }

  public final void onPointerPressed(int x, int y) {
    if (this.noOptions) {
      this.messageBox.onPointerPressed(x, y);
    } else {
      switch (this.state) {
        case 0:
          if (this.menuList == null) {
            return;
          }

          // Button 7 leaves the menu, and button 6 or 4 chooses. As with keys, the list also
          // receives the press.
          if (ImageLoader.hitButton(x, y, 7, true)) {
            if (this.host.connection == null) {
              this.host.nextScreen = BaseScreen.gameScreen;
            } else {
              this.host.nextScreen = BaseScreen.homeScreen;
            }

            this.host.dirty = true;
          } else if (ImageLoader.hitButton(x, y, 6, true) || ImageLoader.hitButton(x, y, 4, true)) {
            this.state = 1;
          }

          this.menuList.onPointerPressed(x, y);
          break;
      }
    }

  }
}
