/*
 * Searches the device contacts for display names that contain the query. For each matched contact,
 * it reads the contact's first phone number and every postal address, and it makes one result per
 * postal address. The results reach the listener in a single onRequestComplete call before search
 * returns, so the returned DummySearchRequest has nothing left to run. While the service is
 * disabled, the listener gets an empty list at once.
 */
package com.fenlerix.android.icoyote.services.search;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Contacts;

import com.fenlerix.android.jump.data.Contact;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.position.InvalidPosition;
import com.fenlerix.coyote.services.search.DummySearchRequest;
import com.fenlerix.coyote.services.search.SearchRequest;
import com.fenlerix.coyote.services.search.SearchRequestListener;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchService;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link SearchService} providing a query on the Contact database.
 * Returns no results unless enabled with {@link #setEnabled(boolean)}.
 */
public class ContactSearchService implements SearchService {

    /**
     * Defaults to false, so search reports empty results until setEnabled(true) is called.
     */
    private boolean enabled;
    private Context context;

    public ContactSearchService(Context context) {
        this.context = context;
    }

    @Override
    public SearchRequest search(String query, SearchRequestListener listener) {
        // The listener is still completed, with an empty list and the same NORMAL quality that a
        // real search reports.
        if (!enabled) {
            listener.onRequestComplete(this, new ArrayList<>(), SearchResultQuality.NORMAL);
            return new DummySearchRequest();
        }
        final String[] fields = new String[]{
                Contacts._ID,
                Contacts.DISPLAY_NAME,
                Contacts.LOOKUP_KEY,
                Contacts.PHOTO_ID,
                Contacts.PHOTO_URI
        };
        final String where = Contacts.DISPLAY_NAME + " LIKE ?";
        // Wraps the query in wildcards for a substring match, so "ann" matches "Joanne Smith". The
        // query is bound as a parameter rather than pasted into the SQL text.
        final String[] whereParameters = new String[]{
                "%" + query + "%"
        };
        Cursor contactsCursor = context.getContentResolver().query(
                Contacts.CONTENT_URI, fields, where, whereParameters, null);
        // A null cursor ends the search with a null return and no listener call, and the same
        // holds for the phone and address queries below.
        if (contactsCursor == null) {
            return null;
        }
        List<SearchResult> results = new ArrayList<>();
        while (contactsCursor.moveToNext()) {
            String id = contactsCursor.getString(contactsCursor.getColumnIndex(Contacts._ID));
            String displayName = contactsCursor.getString(contactsCursor.getColumnIndex(Contacts.DISPLAY_NAME));
            String photoId = contactsCursor.getString(contactsCursor.getColumnIndex(Contacts.PHOTO_ID));
            String photoUri = contactsCursor.getString(contactsCursor.getColumnIndex(Contacts.PHOTO_URI));

            // Stays empty when the contact has no phone row.
            String phoneNumber = "";
            final String[] phoneProjection = {Phone.NUMBER};
            // One extra query runs for each matched contact, keyed by that contact's _ID.
            final Cursor phoneCursor = context.getContentResolver().query(
                    Phone.CONTENT_URI,
                    phoneProjection,
                    Phone.CONTACT_ID + " = ?",
                    new String[]{id},
                    null);

            if (phoneCursor == null) {
                return null;
            }

            // Only the first phone row is read, and any further numbers are ignored.
            if (phoneCursor.moveToNext()) {
                phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
            }

            phoneCursor.close();

            Cursor addressCursor = context.getContentResolver().query(
                    StructuredPostal.CONTENT_URI,
                    new String[]{StructuredPostal.FORMATTED_ADDRESS},
                    StructuredPostal.CONTACT_ID + " = ?",
                    new String[]{id},
                    null);

            if (addressCursor == null) {
                return null;
            }

            // Each postal address becomes its own result that shares the contact's id, name, phone
            // and photo. For example, a contact with a home address and a work address gives two
            // results, and a contact with no postal address gives none.
            while (addressCursor.moveToNext()) {
                String address = addressCursor.getString(addressCursor.getColumnIndex(StructuredPostal.FORMATTED_ADDRESS));
                // The display name is stored as the first name and the postal address as the last name.
                Contact contact = new Contact();
                contact.setId(id);
                contact.setFirstName(displayName);
                contact.setLastName(address);
                contact.setPhoneNumber(phoneNumber);
                contact.setPhotoId(photoId);
                contact.setPhotoUri(photoUri);
                // The destination carries the address but no coordinates.
                DefaultDestination destination = new DefaultDestination(Address.fromSingleLine(address), InvalidPosition.INSTANCE);
                final ContactSearchResult contactSearchResult = new ContactSearchResult(contact, destination);
                results.add(contactSearchResult);
            }
            addressCursor.close();
        }
        contactsCursor.close();
        // Called once, after every cursor has been closed, on the thread that called search.
        listener.onRequestComplete(this, results, SearchResultQuality.NORMAL);
        return new DummySearchRequest();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
