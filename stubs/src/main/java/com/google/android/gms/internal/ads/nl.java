// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the stream of a cache
// entry's contents; closing it closes the reader's connection.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public class nl extends PushbackInputStream {
    private final ol reader;

    public nl(ol reader, InputStream in, int size) {
        super(in, size);
        this.reader = reader;
    }

    @Override
    public void close() throws IOException {
        super.close();
        ql.e(reader.o);
    }
}
