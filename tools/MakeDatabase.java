import com.evrato.pegmaster.zz;
import java.io.*;

/**
 * Writes the solution database into the folder given (src/main/assets): every way to solve the
 * board from each one-hole start, in the order the app's own search finds them. Run once the
 * project is compiled: java -cp target/classes tools/MakeDatabase.java src/main/assets
 */
public class MakeDatabase {
    // Holes 4, 6 and 13 (edge middles) are mirror images, so they share one count.
    static final int[] EXPECTED = {29760, 14880, 14880, 85258, 1550, 85258, 14880, 1550, 1550,
        14880, 29760, 14880, 85258, 14880, 29760};
    static int[] rule = new int[14], frame = new int[14], count = new int[16];
    static int start, end13, start1End13, start8NotEnd6;
    static OutputStream rules, frames, keys;

    public static void main(String[] args) throws Exception {
        zz._readrules(null);
        rules = open(args[0], "rulefile.peg");
        frames = open(args[0], "framefile.peg");
        keys = open(args[0], "pegkeys.peg");
        open(args[0], "nullframefile.peg").close();
        boolean ok = true;
        int total = 0;
        for (start = 1; start <= 15; start++) {
            search(0x7fff & ~bit(start), 1);
            System.out.println("start " + start + ": " + count[start]);
            ok &= count[start] == EXPECTED[start - 1];
            total += count[start];
        }
        rules.close();
        frames.close();
        keys.close();
        System.out.println("total: " + total);
        System.out.println("start 1 ending at 13: " + start1End13);
        System.out.println("all ending at 13: " + end13);
        System.out.println("start 8 not ending at 6: " + start8NotEnd6);
        ok &= total == 438984 && start1End13 == 16128 && end13 == 85258 && start8NotEnd6 == 0;
        if (!ok) {
            System.out.println("FAILED: not the expected counts");
            System.exit(1);
        }
    }

    static OutputStream open(String dir, String name) throws IOException {
        return new BufferedOutputStream(new FileOutputStream(new File(dir, name)));
    }

    static int bit(int hole) {
        return 1 << (hole - 1);
    }

    /** Level = holes on the board. Tries empty holes in rising order, rules into each in rising order. */
    static void search(int board, int level) throws IOException {
        frame[level - 1] = board;
        if (level == 14) {
            save();
            return;
        }
        for (int h = 1; h <= 15; h++) {
            if ((board & bit(h)) != 0) continue;
            for (int r = 1; r <= 36; r++) {
                int p = bit(zz._pickuppeg[r]), j = bit(zz._jumpoverpeg[r]);
                if (zz._putdownpeg[r] == h && (board & p) != 0 && (board & j) != 0) {
                    rule[level] = r;
                    search(board - p - j + bit(h), level + 1);
                }
            }
        }
    }

    static void save() throws IOException {
        int end = zz._putdownpeg[rule[13]];
        for (int k = 0; k < 14; k++) {
            put(rules, rule[k]);
            put(frames, frame[k]);
        }
        put(keys, start * 100 + end);
        count[start]++;
        if (end == 13) end13++;
        if (end == 13 && start == 1) start1End13++;
        if (start == 8 && end != 6) start8NotEnd6++;
    }

    static void put(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
    }
}
