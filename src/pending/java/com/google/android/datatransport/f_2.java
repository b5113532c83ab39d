package com.google.android.datatransport;

public interface f_2 {
    e_2 a(String name, Class payloadType, d_2 payloadTransformer);

    e_2 b(String name, Class payloadType, c_2 eventEncoder,
            d_2 payloadTransformer);
}
