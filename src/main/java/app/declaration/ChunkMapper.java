package app.declaration;

import java.util.List;

import functions.Mapper;

/**
 * Wraps each partitioned sublist from refresh in a ChunkKey, one per pager page.
 */
public final class ChunkMapper implements Mapper {

    public static final ChunkMapper instance = new ChunkMapper();

    private ChunkMapper() { }

    @Override
    public Object apply(Object partition) {
        return new DeclarationPagerAdapter.ChunkKey((List) partition);
    }
}
