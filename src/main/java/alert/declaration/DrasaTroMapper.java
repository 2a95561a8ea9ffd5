package alert.declaration;

import com.fenlerix.coyote.services.declaration.DrasaTroService;

import app.drasatro.DeclarableAlert;
import java8.util.function.Function;

/**
 * Mode 1 wraps a DeclarableAlert in an DrasaTroAdapter. Mode 0 maps any declaration type
 * to false. Every mode other than 0 behaves as mode 1.
 */
public final class DrasaTroMapper implements Function {
    public static final DrasaTroMapper TO_DECLARATION = new DrasaTroMapper(1);
    public static final DrasaTroMapper ALWAYS_FALSE = new DrasaTroMapper(0);

    public final int mode;

    public DrasaTroMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object t) {
        switch (mode) {
        case 0:
            // The cast still rejects inputs that are not declaration types.
            DrasaTroService.DrasaTroType type = (DrasaTroService.DrasaTroType)t;
            return false;
        default:
            DeclarableAlert alert = (DeclarableAlert)t;
            return new DrasaTroAdapter(alert);
        }
    }
}
