// Stand-in for knightlib's ResourceEntry.
package dev.xylonity.knightlib.api.registrar;

import java.util.function.Supplier;

public record ResourceEntry<T>(T get) implements Supplier<T> {}
