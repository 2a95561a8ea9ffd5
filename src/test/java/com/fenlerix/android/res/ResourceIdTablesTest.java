/*
 * Checks by reflection that each static int field in a list of id classes holds the resource whose
 * entry name is the field's own name and whose type is the one paired with its class. TABLES pairs
 * each class with that type. The first test walks every pair and counts the fields it checks. The
 * second reads one string through a table and through R.
 */
package com.fenlerix.android.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The id tables the code reads numbers from name the same resources as R (res/values/public.xml). */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdTablesTest {

    /**
     * Each row is {class, resource type name}, read back below as table[0] and table[1].
     */
    private static final Object[][] TABLES = {
            {app.res.StringIds.class, "string"}, {app.resource.StringResources.class, "string"},
            {app.resource.ViewIds.class, "id"}, {app.resources.NotificationDimens.class, "dimen"},
            {app.resources2.StringResources.class, "string"}, {app.resources3.RawResources.class, "raw"},
            {app.resources4.ArrayIds.class, "array"}, {app.resources4.DrawableIds.class, "drawable"},
            {app.resources4.StringIds.class, "xml"}, {app.resources4.StringResources.class, "string"},
            {app.resources4.ViewIds.class, "id"}, {ui.ids.ViewIds.class, "id"},
            {resources.ids.DimenIds.class, "dimen"}, {no.AnimResources.class, "animator"},
            {no.DrawableResources.class, "drawable"}, {app.extras.ResourceIds.class, "id"},
            {app.startup2.StartupResources.class, "string"},
    };

    @Test
    public void everyNumberInTheTablesIsTheResourceOfItsNameAndType() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Object[] table : TABLES) {
            for (Field field : ((Class<?>) table[0]).getDeclaredFields()) {
                // Skips instance fields and fields of any type other than primitive int.
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // The fields may be private; setAccessible lets getInt read them, with null as the
                // receiver because they are static.
                field.setAccessible(true);
                int id = field.getInt(null);
                // Names the class and field in each assertion message, so a failure points to the
                // entry that is wrong.
                String where = ((Class<?>) table[0]).getName() + "." + field.getName();
                // The field's name must equal the resource's entry name, for example a field
                // abc_action_bar_home_description must hold the id whose entry name is
                // abc_action_bar_home_description.
                assertEquals(where, field.getName(), resources.getResourceEntryName(id));
                assertEquals(where, table[1], resources.getResourceTypeName(id));
                checked++;
            }
        }
        // Keeps the loop from passing with nothing to check: together the tables must yield more
        // than 4000 checked fields.
        assertTrue(checked > 4000);
    }

    @Test
    public void aStringReadThroughATableIsTheStringOfR() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals(resources.getString(com.fenlerix.android.R.string.abc_action_bar_home_description),
                resources.getString(app.res.StringIds.abc_action_bar_home_description));
    }
}
