/*
 * Wraps an array so a consumer can visit its elements in order; a null array fails only once
 * forEach runs.
 */
package com.evvotor.qingdan.net;

import java.util.function.Consumer;

public class Linq<T> {
    private final T[] items;

    private Linq(T[] items) {
        this.items = items;
    }

    public static <T> Linq<T> of(T[] items) {
        return new Linq<>(items);
    }

    public void forEach(Consumer<? super T> action) {
        for (T item : items) {
            action.accept(item);
        }
    }
}
