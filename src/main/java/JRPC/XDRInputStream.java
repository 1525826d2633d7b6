/*
 * Lets XDR decoding read straight from a blocking InputStream, such as a socket's, instead of a
 * filled buffer. Each read turns a timeout, any other I/O failure and end of stream into an
 * RPCError with a distinct message.
 */
package JRPC;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

public class XDRInputStream extends XDRStream {
    
    
    InputStream input;
    
    
    public XDRInputStream (InputStream inp) {
	input = inp;
    }
    
    
    public void setTimeout (long time_in_ms) {
    }
    
    
    public byte get_byte () throws RPCError {
	int b;
	try {
	    b = input.read();
	} catch (InterruptedIOException e) {
	    throw new RPCError ("RPC Timeout.");
	} catch (IOException e) {
	    throw new RPCError ("I/O Error (Server Problem).");
	}
	if (b == -1)
	    throw new RPCError ("I/O Error (EOF).");
	return (byte) (b & 0xff);
    }
    
    
    public byte[] get_bytes (int n) throws RPCError {
	byte b[] = new byte[n];
	int pos = 0;
	try {
	    while (pos != n) {
		// A read may return fewer bytes than asked, so this loops until exactly n are filled. An n
		// of 0 returns an empty array at once.
		int b_read = input.read (b, pos, n - pos);
		if (b_read == -1)
		    throw new RPCError ("I/O Error (EOF).");
		pos += b_read;
	    }
	    return b;
	} catch (InterruptedIOException e) {
	    throw new RPCError ("RPC Timeout.");
	} catch (IOException e) {
	    throw new RPCError ("I/O Error (Server Problem).");
	}
    }
    
    
    /**
     * Throws away bytes already available without blocking, so stale data does not precede the
     * next reply. Errors are ignored.
     */
    public void reset () {
	try {
	    while (input.available() > 0)
		input.skip(input.available());
	} catch (IOException e) {
	}
    }
    
}
