// Stand-in for the B4A RandomAccessFile library: positioned reads and writes of a file.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public class RandomAccessFile {
    /** Each read and write moves it to the end of what it read or wrote. */
    public long CurrentPosition;
    private FileChannel channel;
    private ByteOrder order;

    public void Initialize2(String dir, String file, boolean readOnly, boolean littleEndian) throws IOException {
        if (channel != null) channel.close();
        channel = new java.io.RandomAccessFile(new java.io.File(dir, file), readOnly ? "r" : "rw").getChannel();
        order = littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
        CurrentPosition = 0;
    }

    /** Past the end of the file this gives 0. */
    public short ReadShort(long position) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(2).order(order);
        channel.read(b, position);
        CurrentPosition = position + 2;
        return b.getShort(0);
    }

    public int ReadBytes(byte[] buffer, int start, int length, long position) throws IOException {
        int n = channel.read(ByteBuffer.wrap(buffer, start, length), position);
        CurrentPosition = position + Math.max(n, 0);
        return n;
    }

    public int WriteBytes(byte[] buffer, int start, int length, long position) throws IOException {
        int n = channel.write(ByteBuffer.wrap(buffer, start, length), position);
        CurrentPosition = position + n;
        return n;
    }

    public long getSize() throws IOException {
        return channel.size();
    }
}
