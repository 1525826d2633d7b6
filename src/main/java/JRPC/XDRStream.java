package JRPC;

/**
 * XDR stream. Used to keep track of the data we need to encode or that we got
 * by decoding. The class provides two sets of XDR methods: one that operates
 * directly on the underlying stream and the other that operates on data found
 * at the current location in the stream.
 */
public class XDRStream {
    /** The underlying buffer that stores all the data in the stream. */
    protected byte[] buffer;

    /** How much to allocate when we need more memory in the buffer. */
    protected int alloc_size;

    /**
     * At what location should we place the next byte? This is also the number of
     * bytes in the stream.
     */
    protected int in;

    /**
     * At what location should we read from next in the buffer. The data
     * available is after this position and up to the in position.
     */
    protected int out;

    /** Constructor with a 1K default allocation block size. */
    public XDRStream() {
        alloc_size = 1024;
        buffer = new byte[alloc_size];
        in = 0;
        out = 0;
    }

    /** Construct around an existing buffer holding length bytes of data. */
    public XDRStream(byte[] b, int length) {
        // The caller's array is used directly, not copied, so writes to it show through until a
        // growth replaces it. length must not exceed b.length, because nothing here checks it.
        alloc_size = 1024;
        buffer = b;
        in = length;
        out = 0;
    }

    /** Construct by specifying allocation block size. */
    public XDRStream(int alloc) {
        // alloc must be positive. With 0, growth never adds room: put_byte fails on an index and
        // put_bytes recurses until the stack overflows. A negative value fails at once.
        alloc_size = alloc;
        buffer = new byte[alloc_size];
        in = 0;
        out = 0;
    }

    /** Insert a byte into the stream, in the next available position. */
    public void put_byte(byte b) {
        if (in >= buffer.length) {
            byte[] old = buffer;
            // Growth is one block at a time and keeps every old byte, including bytes already
            // read.
            buffer = new byte[old.length + alloc_size];
            System.arraycopy(old, 0, buffer, 0, old.length);
        }
        buffer[in++] = b;
    }

    /**
     * Insert the first n bytes of the given byte array into the stream, at the
     * next available position.
     */
    public void put_bytes(byte[] b, int n) {
        // The test is >= rather than >, so an exact fit still grows. Each recursive call adds one
        // block until the data fits. For example, with alloc 1024, length 1024, in 1000 and n
        // 3000, the buffer grows three times to 4096, since 4000 < 4096. n must not exceed
        // b.length.
        if (in + n >= buffer.length) {
            byte[] old = buffer;
            buffer = new byte[old.length + alloc_size];
            System.arraycopy(old, 0, buffer, 0, old.length);
            put_bytes(b, n);
        } else {
            System.arraycopy(b, 0, buffer, in, n);
            in += n;
        }
    }

    /**
     * Get a byte from the stream and remove it from the set of data available in
     * the stream for future reads. The position where this read takes place is
     * stored in a file pointer inside the stream.
     */
    public byte get_byte() throws RPCError {
        if (out >= in) {
            throw new RPCError("XDR stream empty.");
        }
        byte b = buffer[out++];
        // Draining the last byte resets the pointers, so the next put starts again at 0. The byte
        // was already copied into b, so nothing is lost.
        if (out == in) {
            reset();
        }
        return b;
    }

    /**
     * Get n bytes from the stream and remove them from the set of data available
     * in the stream for future reads. The position where this read takes place
     * is stored in a file pointer inside the stream.
     */
    public byte[] get_bytes(int n) throws RPCError {
        // A negative n is rejected with the same message as a short stream. The check runs before
        // the allocation, so an oversized length read from the wire never allocates.
        if (n < 0 || n > in - out) {
            throw new RPCError("XDR stream empty.");
        }
        byte[] b = new byte[n];
        System.arraycopy(buffer, out, b, 0, n);
        out += n;
        if (out == in) {
            reset();
        }
        return b;
    }

    /**
     * How much data is in the stream, or, how many bytes can we still read before
     * we get to the end of the stream.
     */
    public int get_length() {
        return in - out;
    }

    /** Get a copy of all the unread data stored in the stream. */
    public byte[] get_data() {
        // Returns a copy and consumes nothing. After a read drains the stream, this is empty.
        byte[] b = new byte[in - out];
        System.arraycopy(buffer, out, b, 0, in - out);

        return b;
    }

    /**
     * Reset the stream pointers so that data placed in the stream get added at
     * location zero, and bytes are read from the stream starting at location
     * zero until the insertion pointer is reached.
     */
    public void reset() {
        in = 0;
        // Any unread data is discarded. The buffer is kept, not shrunk.
        out = 0;
    }

    /**
     * Write the unread part of the XDR Stream to the standard output as
     * hexadecimal and ASCII representation of each byte.
     */
    public void dump() {
        int i, j;
        String l;
        char c;
        int by;
        i = out;
        int length = in;
        while (true) {
            // Each row shows 16 bytes as two-digit hex. An empty stream prints one blank row.
            for (j = 0; j < 16; j++) {
                if (i + j >= length) {
                    System.out.print("   ");
                } else {
                    by = (buffer[i + j] & 0xff);
                    l = Integer.toString(by, 16);
                    if (l.length() == 1) {
                        l = "0" + l;
                    }
                    System.out.print(l + " ");
                }
            }
            System.out.print("   ");
            for (j = 0; j < 16 && i + j < length; j++) {
                // Negative bytes sign-extend to chars above 'z' and print as dots, as do '{'
                // through '~'.
                c = (char) buffer[i + j];
                if (c >= ' ' && c <= 'z') {
                    System.out.print(c);
                } else {
                    System.out.print(".");
                }
            }
            System.out.println("");
            if (i + j >= length) {
                break;
            }
            i = i + 16;
        }
    }

    /**************************************************************
     * XDR ENCODING
     **************************************************************/
    /**
     * Encode an integer into the XDR Stream (place it at the end of the stream)
     */
    public void xdr_encode_int(int x) {
        // Big-endian, high byte first: 0x01020304 becomes 01 02 03 04, and -1 becomes ff ff ff ff.
        put_byte((byte) ((x >> 24) & 0xff));
        put_byte((byte) ((x >> 16) & 0xff));
        put_byte((byte) ((x >> 8) & 0xff));
        put_byte((byte) (x & 0xff));
    }

    /**
     * Decode an integer from the XDR Stream (start reading from the pointer
     * location and moving forwards up to the end of the stream)
     */
    public int xdr_decode_int() throws RPCError {
        // The & 0xff masks stop sign extension. Without them, a byte 0x80 would become -128 and
        // its OR would set every higher bit. If the stream ends mid-int, the bytes already read
        // are consumed.
        int ch1 = get_byte() & 0xff;
        int ch2 = get_byte() & 0xff;
        int ch3 = get_byte() & 0xff;
        int ch4 = get_byte() & 0xff;
        return ((ch1 << 24) | (ch2 << 16) | (ch3 << 8) | (ch4));
    }

    /**
     * Encode a long into the XDR Stream (place it at the end of the stream)
     */
    public void xdr_encode_long(long x) {
        // The high 32 bits go first.
        xdr_encode_int((int) (x >> 32));
        xdr_encode_int((int) (x & 0xffffffffL));
    }

    /**
     * Decode a long from the XDR Stream (start reading from the pointer location
     * and moving forwards up to the end of the stream)
     */
    public long xdr_decode_long() throws RPCError {
        long longval;
        // The mask keeps a low word such as 0x80000000, which is negative as an int, from filling
        // the upper 32 bits with ones.
        longval = xdr_decode_int() & 0xffffffffL;
        longval <<= 32;
        longval |= xdr_decode_int() & 0xffffffffL;
        return longval;
    }

    /**
     * Encode a short into the XDR Stream (place it at the end of the stream)
     */
    public void xdr_encode_short(short x) {
        // A short takes a full sign-extended int: -2 becomes ff ff ff fe.
        xdr_encode_int(x);
    }

    /**
     * Decode a short from the XDR Stream (start reading from the pointer location
     * and moving forwards up to the end of the stream)
     */
    public short xdr_decode_short() throws RPCError {
        // Only the low 16 bits survive and the range is not checked, so 0x00012345 decodes as
        // 0x2345.
        return (short) xdr_decode_int();
    }

    /**
     * Encode a char into the XDR Stream (place it at the end of the stream)
     */
    public void xdr_encode_char(char x) {
        xdr_encode_int(x);
    }

    /**
     * Decode a char from the XDR Stream (start reading from the pointer location
     * and moving forwards up to the end of the stream)
     */
    public char xdr_decode_char() throws RPCError {
        return (char) xdr_decode_int();
    }

    /**
     * Encode a boolean into the XDR Stream (place it at the end of the stream)
     */
    public void xdr_encode_boolean(boolean x) {
        if (x) {
            xdr_encode_int(1);
        } else {
            xdr_encode_int(0);
        }
    }

    /**
     * Decode a boolean from the XDR Stream (start reading from the pointer
     * location and moving forwards up to the end of the stream)
     */
    public boolean xdr_decode_boolean() throws RPCError {
        // Any nonzero word decodes as true.
        if (xdr_decode_int() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Encode an array of bytes (fixed length) into the XDR Stream (place it at
     * the end of the stream), padded with zeros to a multiple of 4 bytes.
     */
    public void xdr_encode_opaque(byte[] data, int n) {
        // The size rounds up to a multiple of 4: n=5 gives 8, so 3 zero bytes follow. n=8 adds no
        // padding.
        int n2 = ((n + 3) / 4) * 4;
        put_bytes(data, n);
        for (int i = 0; i < n2 - n; i++) {
            put_byte((byte) 0);
        }
    }

    /**
     * Decode an array of bytes (fixed length) from the XDR Stream (start reading
     * from the pointer location and moving forwards up to the end of the stream),
     * skipping the padding up to a multiple of 4 bytes.
     */
    public byte[] xdr_decode_opaque(int n) throws RPCError {
        int n2 = ((n + 3) / 4) * 4;
        byte[] data = get_bytes(n);
        for (int i = 0; i < n2 - n; i++) {
            // The padding bytes are skipped without checking that they are zero.
            get_byte();
        }
        return data;
    }

    /**
     * Encode an array of bytes (variable length: we add an integer specifying the
     * length) into the XDR Stream (place it at the end of the stream)
     */
    public void xdr_encode_opaque(byte[] data) {
        // The length prefix is the unpadded byte count.
        xdr_encode_int(data.length);
        xdr_encode_opaque(data, data.length);
    }

    /**
     * Decode an array of bytes (variable length: the first 4 bytes in the stream
     * specify the length) from the XDR Stream (start reading from the pointer
     * location and moving forwards up to the end of the stream)
     */
    public byte[] xdr_decode_opaque() throws RPCError {
        int n = xdr_decode_int();
        if (n != 0) {
            return xdr_decode_opaque(n);
        } else {
            return new byte[0];
        }
    }

    /**
     * Encode a float into the XDR Stream (place it at the end of the stream)
     */
    public void xdr_encode_float(float data) {
        xdr_encode_int(Float.floatToIntBits(data));
    }

    /**
     * Decode a float from the XDR Stream (start reading from the pointer location
     * and moving forwards up to the end of the stream)
     */
    public float xdr_decode_float() throws RPCError {
        return Float.intBitsToFloat(xdr_decode_int());
    }

    /**
     * Encode a double into the XDR Stream (place it at the end of the stream)
     */
    public void xdr_encode_double(double data) {
        xdr_encode_long(Double.doubleToLongBits(data));
    }

    /**
     * Decode a double from the XDR Stream (start reading from the pointer
     * location and moving forwards up to the end of the stream)
     */
    public double xdr_decode_double() throws RPCError {
        return Double.longBitsToDouble(xdr_decode_long());
    }

    /**
     * Encode the first n bytes of a string (fixed length) into the XDR Stream
     * (place it at the end of the stream)
     */
    private void xdr_encode_string(byte[] b, int n) {
        xdr_encode_opaque(b, n);
    }

    /**
     * Decode a string of n bytes (fixed length) from the XDR Stream (start
     * reading from the pointer location and moving forwards up to the end of the
     * stream)
     */
    public String xdr_decode_string(int n) throws RPCError {
        byte[] b = xdr_decode_opaque(n);
        return new String(b);
    }

    /**
     * Encode a string (variable length: we add an integer specifying the
     * length) into the XDR Stream (place it at the end of the stream)
     */
    public void xdr_encode_string(String s) {
        // getBytes() and new String(b) both use the platform default charset, so both ends need
        // the same one. The prefix counts bytes, not chars: "é" in UTF-8 is 2 bytes, so the prefix
        // is 2.
        byte[] b = s.getBytes();
        xdr_encode_int(b.length);
        xdr_encode_string(b, b.length);
    }

    /**
     * Decode a string (variable length: the first 4 bytes in the stream specify
     * the length) from the XDR Stream (start reading from the pointer location
     * and moving forwards up to the end of the stream)
     */
    public String xdr_decode_string() throws RPCError {
        // A zero length reaches xdr_decode_opaque(0) and yields "". A negative or oversized length
        // ends in RPCError.
        int n = xdr_decode_int();
        return xdr_decode_string(n);
    }
}
