/*
 * Searches the device address book through the Android contacts content provider. It returns one
 * result per postal address of each contact whose display name contains the query. For each
 * matching contact it reads the id, name and photo fields, then runs a second query for the first
 * phone number and a third for the postal addresses. All work runs synchronously on the calling
 * thread. On success the listener is called before search returns, and the returned handle is a
 * DummySearchRequest.
 */
package com.fenlerix.coyote.services.search;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.InvalidPosition;

import java.util.ArrayList;
import java.util.List;

import com.fenlerix.coyote.utils.ContactPermissionChecker;

public class ContactSearchService implements SearchService {

    private final Context mContext;
    private final ContactPermissionChecker mPermissionChecker;

    public ContactSearchService(Context context, ContactPermissionChecker permissionChecker) {
        mContext = context;
        mPermissionChecker = permissionChecker;
    }

    @Override
    public SearchRequest search(String query, SearchRequestListener listener) {
        if (! mPermissionChecker.hasPermission()) {
            // When we don't have permission, no need to fail but we can't return results
            listener.onRequestComplete(this, new ArrayList<>(), SearchResultQuality.NORMAL);
            // The reply has already been delivered, so there is nothing for the returned request
            // to cancel.
            return new DummySearchRequest();
        }
        String[] projection = new String[] {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.PHOTO_ID,
                ContactsContract.Contacts.PHOTO_URI};

        String selection = ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?";
        // Substring match: the query "an" becomes "%an%" and matches any name containing "an". A %
        // or _ in the query also acts as a LIKE wildcard. The value is bound as a selection
        // argument, not spliced into the SQL text.
        String[] selectionArgs = new String[] {"%" + query + "%"};
        Cursor cursor = mContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        List<SearchResult> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            int idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int photoIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_ID);
            int photoURIIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI);

            if (idIndex < 0) {
                return null;
            }

            if (nameIndex < 0) {
                return null;
            }

            if (photoIndex < 0) {
                return null;
            }

            if (photoURIIndex < 0) {
                return null;
            }

            String contactId = cursor.getString(idIndex);
            String contactDisplayName = cursor.getString(nameIndex);
            String contactPhotoId = cursor.getString(photoIndex);
            String contactPhotoURI = cursor.getString(photoURIIndex);

            // Reusing projection, selection and selectionArgs is harmless because the outer cursor
            // was already opened with the earlier values.
            projection = new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER};
            selection = ContactsContract.Data.CONTACT_ID + " = ?";
            selectionArgs = new String[] {contactId};
            // Stays empty when the contact has no phone row or the number column is missing.
            String contactPhoneNumber = "";
            Cursor phoneNumberCursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selection, selectionArgs, null);
            if (phoneNumberCursor == null) {
                return null;
            }
            int phoneNumberIndex = phoneNumberCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            if (phoneNumberCursor.moveToNext()) { // no while, as we care only first row
                if (phoneNumberIndex >= 0) {
                    contactPhoneNumber = phoneNumberCursor.getString(phoneNumberIndex);
                }
            }
            phoneNumberCursor.close();

            projection = new String[] {ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS};
            selection = ContactsContract.Data.CONTACT_ID + " = ?";
            selectionArgs = new String[] {contactId};
            Cursor addressCursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, projection, selection, selectionArgs, null);
            if (addressCursor == null) {
                return null;
            }
            // One result per postal address. A contact with two addresses yields two results that
            // share the same name, phone and photo, and a contact with no address yields no
            // result.
            while (addressCursor.moveToNext()) {
                int addressIndex = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS);
                String contactAddress = addressCursor.getString(addressIndex);

                Contact contact = new Contact();
                contact.setId(contactId);
                contact.setName(contactDisplayName);
                contact.setPhoneNumber(contactPhoneNumber);
                contact.setPhotoId(contactPhotoId);
                contact.setPhotoURI(contactPhotoURI);
                // The formatted address fills the first two Address fields and the other two stay
                // empty. No coordinates are read here, so the destination carries InvalidPosition.
                Address address = new Address(contactAddress, contactAddress, "", "", AddressPoiType.CONTACT);
                contact.setAddress(address);
                Destination destination = new DefaultDestination(address, InvalidPosition.INSTANCE);
                items.add(new ContactSearchResult(contact, destination));
            }
            addressCursor.close();
        }
        cursor.close();

        // Results follow the contact cursor's row order, with each contact's addresses grouped
        // together.
        listener.onRequestComplete(this, items, SearchResultQuality.NORMAL);
        return new DummySearchRequest();
    }
}
