package guidanceinfo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.animation4.FloatInterpolator;
import app.distance.DistanceUtils;
import app.guidance2.TrafficListener;
import app.mapper.EventMapper;
import app.mapper.RouteElementMapper;
import app.navigation.NavigationStateHolder;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import drawable.cache.DrawableProvider;
import guidance.GuidanceInstructionEntity;
import instructions.GuidanceStep;
import models.NavigationStateModel;

/**
 * The guidance bar's instruction model: the next step (distance, text, icon, the next road's
 * picture) and the navigation state, which it receives from the guidance info service while resumed.
 */
public class InfoModel extends BaseObservable implements TrafficListener.SourceListener, TrafficListener.EventListener {

    /**
     * Who is told about the guidance state (the guidance bar's presenter).
     */
    public interface GuidanceStateListener {
    }

    private final TrafficListener infoService;
    private final RouteElementMapper stepMapper;
    private final EventMapper stateMapper;
    private final DrawableProvider iconProvider;
    private final FloatInterpolator dpToPx;
    private GuidanceStep step;
    private Drawable icon;
    private NavigationStateModel stateModel;
    private GuidanceStateListener listener;

    public InfoModel(TrafficListener infoService, RouteElementMapper stepMapper, EventMapper stateMapper,
                     DrawableProvider iconProvider, FloatInterpolator dpToPx) {
        this.infoService = infoService;
        this.stepMapper = stepMapper;
        this.stateMapper = stateMapper;
        this.iconProvider = iconProvider;
        this.dpToPx = dpToPx;
    }

    @Override
    public void onSource(GuidanceInstructionEntity route) {
        step = route != null ? stepMapper.mapRouteElement(route) : null;
        icon = step != null ? iconProvider.getDrawable(step.getIconDescriptor()) : null;
        notifyChange();
    }

    @Override
    public void onEvent(NavigationStateHolder state) {
        stateModel = state != null ? stateMapper.mapEvent(state) : null;
        notifyChange();
    }

    /**
     * The distance to the step, without its unit.
     */
    @Bindable
    public String getTitle() {
        return step != null && step.getDistance() != null ? DistanceUtils.formatRounded(step.getDistance()) : "";
    }

    /**
     * The unit of the distance to the step.
     */
    @Bindable
    public String getSubtitle() {
        return step != null && step.getDistance() != null ? DistanceUtils.metricUnitLabel(step.getDistance()) : "";
    }

    /**
     * The step's instruction text.
     */
    @Bindable
    public String getValue() {
        String text = step != null && step.getInstruction() != null ? step.getInstruction().getDisplayText() : null;
        return text == null ? "" : text;
    }

    @Bindable
    public Drawable getIconDrawable() {
        return icon;
    }

    /**
     * The next road's picture, 60 x 40 dp.
     */
    @Bindable
    public Bitmap getIconBitmap() {
        return isSecondaryVisible()
                ? step.getInstruction().getNextRoadBitmap((int) dpToPx.interpolate(60f), (int) dpToPx.interpolate(40f)) : null;
    }

    @Bindable
    public boolean isSecondaryVisible() {
        return step != null && step.getInstruction() != null && step.getInstruction().hasNextRoadImage();
    }

    @Bindable
    public boolean isDetailsVisible() {
        return step != null && step.getDistance() != null;
    }

    @Bindable
    public NavigationState getNavigationState() {
        return stateModel != null ? stateModel.getNavigationState() : null;
    }

    @Bindable
    public boolean isRerouting() {
        return getNavigationState() == NavigationState.REROUTING;
    }

    /**
     * No step has arrived yet.
     */
    @Bindable
    public boolean isLoading() {
        return step == null;
    }

    /**
     * No navigation state has arrived yet, so there is nothing to wait for.
     */
    @Bindable
    public boolean isLoadingHidden() {
        return stateModel == null;
    }

    public void setListener(GuidanceStateListener listener) {
        this.listener = listener;
    }

    public void pause() {
        infoService.handleTrafficSource(this);
        infoService.handleEventUpdate(this);
    }

    public void resume() {
        infoService.handleSource(this);
        infoService.handleEvent(this);
    }
}
