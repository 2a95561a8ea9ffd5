/*
 * Wraps one partition of item view models in a DeclarationPagerAdapter.ChunkKey; the stateless
 * shared instance serves as the map step when page partitions are collected.
 */
package app.declaration;

import java.util.List;

import java8.util.function.Function;

import alert.icon.DrasaTroItemViewModel;

public final class ChunkMapper implements Function<List<DrasaTroItemViewModel>, DeclarationPagerAdapter.ChunkKey> {

    public static final ChunkMapper instance = new ChunkMapper();

    private ChunkMapper() { }

    @Override
    public DeclarationPagerAdapter.ChunkKey apply(List<DrasaTroItemViewModel> partition) {
        return new DeclarationPagerAdapter.ChunkKey(partition);
    }
}
