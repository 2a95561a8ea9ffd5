package alert.declaration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.activityrequest.RequestDispatcher;
import app.drasatro.DrasaTroCatalog;
import app.position.speed.PositionService;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import declaration.AlertDeclaration;
import declaration.AlertDeclaration2;
import dialog.Dialog2;
import dialog.DialogBuilder;
import dialog.DialogHost;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class DrasaTroManagerTest {

    private final List<String> heard = new ArrayList<>();
    private boolean positionUsable = true;

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.util.function.Function<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Object answer = answers.apply(method.getName());
            if (answer == null && method.getReturnType().isInstance(proxy)) {
                return proxy;
            }
            if (answer == null && method.getReturnType() == boolean.class) {
                return false;
            }
            return answer;
        });
    }

    private DrasaTroManager manager() {
        DrasaTroListener listener = new DrasaTroListener() {
            @Override
            public void onDeclareBegin(DrasaTroService.DrasaTroType type, LocationModel currentPosition, LocationModel targetPosition) {
                heard.add("begin " + type);
            }

            @Override
            public void onDeclareCommit(AlertDeclaration2 alert, boolean oppositeWay, boolean committed) {
                heard.add("commit oppositeWay=" + oppositeWay);
            }

            @Override
            public void onDeclareCancel() {
                heard.add("cancel");
            }
        };
        Dialog2 dialog = fake(Dialog2.class, name -> null);
        DialogBuilder builder = fake(DialogBuilder.class, name -> name.equals("create") ? dialog : null);
        RequestDispatcher dispatcher = fake(RequestDispatcher.class, name -> {
            heard.add(name);
            return null;
        });
        DrasaTroCatalog catalog = fake(DrasaTroCatalog.class,
                name -> name.equals("observeAlerts") ? Observable.never() : Collections.emptyList());
        PositionService positions = fake(PositionService.class, name -> InvalidDynamicMapPosition.INSTANCE);
        return new DrasaTroManager(listener, fake(CountryServerUpdateService.class, name -> null), new DrasaTroRegistryImpl(),
                dispatcher, fake(DialogHost.class, name -> builder), catalog, () -> positionUsable, positions);
    }

    @Test
    public void aDeclarationBeginsAndIsCommittedBackWithItsDirectionToTheListenersAdded() {
        DrasaTroManager manager = manager();
        manager.declareTypes(List.of(DrasaTroService.DrasaTroType.DEFAULT));
        DrasaTroService.DrasaTroListener panel = new DrasaTroService.DrasaTroListener() { // the declaration panel
            @Override
            public void onDeclarationAdded(AlertDeclaration declaration) {
                heard.add("panel closes");
            }

            @Override
            public void onDeclarationRevoked(AlertDeclaration declaration) {
                heard.add("panel shows");
            }

            @Override
            public void onDeclarationChanged(AlertDeclaration declaration, DrasaTroService.DrasaTroType type) {
                heard.add("panel sent");
            }
        };
        manager.addListener(panel);

        PendingDrasaTro declaration = (PendingDrasaTro) manager.getDeclaration(DrasaTroService.DrasaTroType.DEFAULT);
        declaration.setOppositeWay(true);
        declaration.commit();
        manager.removeListener(panel);
        manager.getDeclaration(DrasaTroService.DrasaTroType.DEFAULT);

        assertEquals(List.of("begin DEFAULT", "panel shows", "commit oppositeWay=true", "panel sent", "begin DEFAULT"), heard);
    }

    @Test
    public void aTypeNotDeclaredOrAnUnusablePositionGivesNoDeclaration() {
        DrasaTroManager manager = manager();
        assertNull(manager.getDeclaration(DrasaTroService.DrasaTroType.VOICE));

        manager.declareTypes(List.of(DrasaTroService.DrasaTroType.DEFAULT, DrasaTroService.DrasaTroType.VOICE));
        positionUsable = false;
        assertNull(manager.getDeclaration(DrasaTroService.DrasaTroType.DEFAULT));
        assertEquals(List.of("enqueueDialog"), heard);

        AlertDeclaration voice = manager.getDeclaration(DrasaTroService.DrasaTroType.VOICE);
        voice.revoke();
        assertTrue(heard.containsAll(List.of("begin VOICE", "cancel")));
    }
}
