/*
 * Factory contract for Transport instances, looked up by name and payload type, with or without an
 * explicit Encoding.
 */
package com.google.android.datatransport;

public interface f_2 {
    Transport a(String name, Class payloadType, Transformer payloadTransformer);

    Transport b(String name, Class payloadType, Encoding eventEncoder,
            Transformer payloadTransformer);
}
