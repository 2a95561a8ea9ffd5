/*
 * Turns the declaration service's alerts into ViewPager pages of up to six item view models each.
 * refresh rebuilds the position-to-chunk map and pushes new items into any page views already
 * built. instantiateItem and destroyItem create and release those views and track them by position
 * in holders. Callers must call refresh before the pager asks for pages and notifyDataSetChanged
 * after it, since getCount reads only the chunk map.
 */
package app.declaration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.panel.PageItemPresenter;
import app.ui.panel.ViewFactory;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import expert.layout.ExpertView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.apache.commons.collections4.ListUtils;

import alert.icon.DrasaTroItemViewModel;
import alert.icon.DrasaTroViewModel;
import declaration.AlertDeclaration2;

public final class DeclarationPagerAdapter extends PagerAdapter {

    /**
     * Maps each page position to its chunk; keys run from 0 to size-1 without gaps, so the map
     * size doubles as the page count.
     */
    private final HashMap<Integer, ChunkKey> chunks = new HashMap<>();

    /**
     * Holds built page views indexed by position; slots of destroyed pages hold null, and the list
     * is never shrunk.
     */
    private ArrayList<ExpertView> holders = new ArrayList<>();
    private final ViewFactory viewFactory;
    private final DrasaTroViewModel viewModel;
    private final DrasaTroService service;
    private final ImageLoader imageLoader;

    DeclarationPagerAdapter(ViewFactory viewFactory, DrasaTroViewModel viewModel, DrasaTroService service, ImageLoader imageLoader) {
        this.viewFactory = viewFactory;
        this.viewModel = viewModel;
        this.service = service;
        this.imageLoader = imageLoader;
    }

    final void refresh() {
        // Cleared first so that an empty or null result leaves zero pages rather than stale ones.
        chunks.clear();
        List<AlertDeclaration2> declarations = service.getDeclarations();
        final List<DrasaTroItemViewModel> items = declarations != null
                    ? StreamSupport.stream(declarations)
                        .filter(NonNullFilter.instance)
                        .map(declaration -> createItem(this, declaration))
                        .collect(Collectors.toList())
                    : new ArrayList<>();
        if (items.isEmpty()) {
            return;
        }
        // Splits the items into consecutive sublists of six; for example, 14 items give chunks of
        // 6, 6 and 2, so three pages.
        List<ChunkKey> chunkKeys = StreamSupport.stream(ListUtils.partition(items, 6))
                .map(ChunkMapper.instance)
                .collect(Collectors.toList());
        for (int i = 0; i < chunkKeys.size(); i++) {
            chunks.put(i, chunkKeys.get(i));
            // Pages not yet built have no slot or a null slot, and they get their items from
            // chunks when instantiateItem runs.
            ExpertView view = holders.size() <= i ? null : holders.get(i);
            if (view != null) {
                view.setItems(chunkKeys.get(i).items);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ExpertView holder = (ExpertView) object;
        container.removeView(holder.getRoot());
        int index = holders.indexOf(holder);
        if (index != -1) {
            holders.set(index, null);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // The position must be below getCount(), because chunks has no entry otherwise.
        ChunkKey key = chunks.get(position);

        ExpertView holder = viewFactory.createDrasaTroPageItem(
                inflater,
                container,
                viewModel,
                key.items
        );
        container.addView(((PageItemPresenter) holder).getRoot());

        // Pads with nulls so set() can address a position beyond the current end; for example,
        // position 2 on an empty list adds three slots.
        while (holders.size() <= position) {
            holders.add(null);
        }
        holders.set(position, holder);
        return holders.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the ExpertView, so its root is matched against
        // the pager's child view.
        return view == ((ExpertView) object).getRoot();
    }

    @Override
    public int getCount() {
        return chunks.size();
    }

    public static DrasaTroItemViewModel createItem(DeclarationPagerAdapter pagerAdapter, AlertDeclaration2 declaration) {
        return new DrasaTroItemViewModel(declaration, pagerAdapter.imageLoader);
    }

    static final class ChunkKey {

        private List<DrasaTroItemViewModel> items;

        ChunkKey(List<DrasaTroItemViewModel> items) {
            this.items = items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && ChunkKey.class == o.getClass()) {
                ChunkKey other = (ChunkKey) o;
                // Two keys are equal only when both hold equal items in the same order.
                if (other.items.size() != this.items.size()) {
                    return false;
                }
                for (int i = 0; i < this.items.size(); i++) {
                    if (!this.items.get(i).equals(other.items.get(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Adds 31 plus each item's hash onto the size, so item order does not change the
            // result: hashes 5 and 7 give 2 + 36 + 38 = 76 either way, and equal keys still get
            // equal hashes.
            int result = items.size();
            for (int i = 0; i < items.size(); i++) {
                result += 31;
                result += items.get(i).hashCode();
            }
            return result;
        }
    }
}
