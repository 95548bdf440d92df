// Stand-in for the ByteConverter library: shorts to and from bytes.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteConverter {
    private ByteOrder order = ByteOrder.BIG_ENDIAN;

    public void setLittleEndian(boolean little) {
        order = little ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
    }

    public short[] ShortsFromBytes(byte[] bytes) {
        short[] s = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(order).asShortBuffer().get(s);
        return s;
    }

    public byte[] ShortsToBytes(short[] shorts) {
        ByteBuffer b = ByteBuffer.allocate(shorts.length * 2).order(order);
        b.asShortBuffer().put(shorts);
        return b.array();
    }
}
