package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The saved game: one RMS record.
 */
public final class Loader {

    private static final String STORE = "save";

    public BaseScreen screen;
    // Saving writes to out, loading reads from in; the other is null.
    private DataOutputStream out;
    private DataInputStream in;

    public Loader(BaseScreen screen) {
        this.screen = screen;
    }

    /**
     * True when a saved game exists.
     */
    public static boolean isEnabled() {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, false);
            boolean saved = store.getNumRecords() > 0;
            store.closeRecordStore();
            return saved;
        } catch (RecordStoreException e) {
            return false;
        }
    }

    /**
     * Reads the saved game over the game data and, when there is a scene, puts the party back on
     * its saved cell.
     */
    public final void init() {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, false);
            in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
            store.closeRecordStore();
            exchange();
        } catch (Exception e) {
            // An unreadable record leaves the game as it is.
        }
        in = null;
    }

    /**
     * Writes the game; false when the phone could not store it.
     */
    public final boolean save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            out = new DataOutputStream(bytes);
            exchange();
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            out = null;
        }
    }

    /**
     * One list of the saved values, written when saving and read back in the same order when
     * loading: state, level, exp, gold, each hero's stats, potential, skills, passives, skill
     * table and skill flags, the inventory, the party and the map cell.
     */
    private void exchange() throws IOException {
        BattleState.state = value(BattleState.state);
        BattleState.level = value(BattleState.level);
        BattleState.exp = value(BattleState.exp);
        StageData.gold = value(StageData.gold);
        int[][] stats = { StageData.hp, StageData.mp, StageData.attack, StageData.defense, StageData.speed,
            StageData.luck, StageData.magic, StageData.resist, StageData.bonus };
        boolean[][][] flags = { SkillFlags.learned, SkillFlags.usable, SkillFlags.shown, SkillFlags.active };
        for (int hero = 0; hero < 6; hero++) {
            for (int i = 0; i < stats.length; i++) {
                stats[i][hero] = value(stats[i][hero]);
            }
            SpawnTable.table[hero][0] = value(SpawnTable.table[hero][0]);
            StageData.skills[hero] = ints(StageData.skills[hero]);
            StageData.passives[hero] = ints(StageData.passives[hero]);
            StatTable.table[hero][0] = texts(StatTable.table[hero][0]);
            StatTable.table[hero][1] = texts(StatTable.table[hero][1]);
            for (int i = 0; i < flags.length; i++) {
                for (int slot = 0; slot < 10; slot++) {
                    flags[i][hero][slot] = value(flags[i][hero][slot] ? 1 : 0) == 1;
                }
            }
        }
        Inventory.items = texts(Inventory.items);
        int[] place = new int[5];
        if (out != null) {
            place = new int[] { screen.party.leader, screen.party.second, screen.party.third,
                screen.sceneView.mapX, screen.sceneView.mapY };
        }
        for (int i = 0; i < place.length; i++) {
            place[i] = value(place[i]);
        }
        if (in != null && screen.sceneView != null) {
            screen.party = new TurnManager(screen);
            for (int slot = 0; slot < 3; slot++) {
                if (place[slot] >= 0) {
                    screen.party.add(place[slot], slot);
                }
            }
            screen.sceneView.mapX = place[3];
            screen.sceneView.mapY = place[4];
            screen.sceneView.refresh();
        }
    }

    private int value(int value) throws IOException {
        if (out != null) {
            out.writeInt(value);
            return value;
        }
        return in.readInt();
    }

    private int[] ints(int[] values) throws IOException {
        int length = value(values == null ? -1 : values.length);
        if (length < 0) {
            return null;
        }
        int[] result = out != null ? values : new int[length];
        for (int i = 0; i < length; i++) {
            result[i] = value(result[i]);
        }
        return result;
    }

    private Vector texts(Vector values) throws IOException {
        int size = value(values.size());
        Vector result = out != null ? values : new Vector();
        for (int i = 0; i < size; i++) {
            if (out != null) {
                out.writeUTF(values.elementAt(i).toString());
            } else {
                result.addElement(in.readUTF());
            }
        }
        return result;
    }

}
