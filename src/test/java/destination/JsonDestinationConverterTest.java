package destination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.PositionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The destination of a started navigation is kept as text (the converter the app's destination store uses), so the
 * navigation can be resumed after a restart: an address without a second line is read back too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonDestinationConverterTest {

    @Test
    public void aDestinationWhoseAddressHasNoSecondLineIsReadBack() {
        JsonDestinationConverter converter = new JsonDestinationConverter();
        DefaultDestination office = new DefaultDestination(new Address("Office", "Vieux-Port, Marseille", null, null,
                AddressPoiType.NONE), PositionHelper.createPosition(43.2965, 5.3698));

        Destination read = converter.parseDestination(converter.formatDestination(office));

        assertNotNull(read);
        assertEquals("Vieux-Port, Marseille", read.getAddress().getLine1());
        assertNull(read.getAddress().getLine2());
        assertEquals(43.2965, read.getPosition().getLatitude(), 1e-6);
    }
}
