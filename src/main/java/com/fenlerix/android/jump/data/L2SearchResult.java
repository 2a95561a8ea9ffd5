/*
 * Holds one search hit (a POI, contact or address) built from a JSON object with short keys, from
 * a coordinate pair, or copied from another result. Identity rests on docId alone: equals and
 * hashCode compare only it, and getDocId fills an unset id with the MD5 of a random UUID on first
 * use. The display methods choose among name, address1 and address2 by which of them are
 * non-empty. getCategory maps provider category names to PoiCategory through a static table.
 * JSON-built results keep the source object, which setName updates and toFavorite serializes into
 * a Place.
 */
package com.fenlerix.android.jump.data;

import android.content.Context;
import android.preference.PreferenceManager;

import com.fenlerix.android.frontend.R;
import com.fenlerix.library.common.model.destination.DestinationModel.PoiCategory;
import com.fenlerix.coyote.utils.Md5Helper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class L2SearchResult implements Serializable {
	/**
	 * Codes stored in type. The JSON constructor sets POI when a name is present and ADDRESS
	 * otherwise; CONTACT comes only through setType or a copy. The other constructors leave type
	 * at 0, which matches none of the three codes.
	 */
	public static final int POI = 1;
	public static final int CONTACT = 2;
	public static final int ADDRESS = 3;

	private static final long serialVersionUID = 1L;

	private String docId;
	private String address1;
	private String address2;
	private String latLon;
	private String photoId;
	private List<String> categories = new ArrayList<String>();
	private String resType;
	private String name;
	private String phone;
	private String country;
	private JSONObject jsonData;
	private int type;
	private boolean isSet = false;
	private Position position;

	/**
	 * MD5 over name, address1, address2 and latLon joined with %s, so a null field contributes the
	 * text "null". It is compared by isSameAddress.
	 */
	private String addressId;

	public L2SearchResult() {
	}
	
	/**
	 * Only docId is compared. Because getDocId assigns a random id when none is set, calling
	 * equals can give both objects ids, and two results that had no id come out unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (L2SearchResult.class != obj.getClass())
			return false;
		L2SearchResult other = (L2SearchResult) obj;
		if (getDocId() == null) {
			if (other.getDocId() != null)
				return false;
		} else if (!getDocId().equals(other.getDocId()))
			return false;
		
		return true;
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}
	
	public String getAddressId() {
		return addressId;
	}
	
	public static enum FavoriteType {NONE, WORK, HOME, OTHER}; 
	
	/**
	 * Keys must match the provider's category text exactly and case-sensitively; any other
	 * spelling is not found and does not count.
	 */
	private static HashMap<String, PoiCategory> categoryMap = new HashMap<String, PoiCategory>();
	static {
		categoryMap.put("Airport", PoiCategory.AIRPORT);
		categoryMap.put("Amusement Park", PoiCategory.HOBBIES);
		categoryMap.put("Animal Park", PoiCategory.HOBBIES);
		categoryMap.put("Auto Service & Maintenance", PoiCategory.CAR_WORKSHOP);
		categoryMap.put("Automobile Club", PoiCategory.CAR_WORKSHOP);
		categoryMap.put("Automobile Dealership", PoiCategory.CAR_WORKSHOP);

		categoryMap.put("Auto Dealership-Used Cars", PoiCategory.CAR_WORKSHOP);
		categoryMap.put("Bank", PoiCategory.BANK);
		categoryMap.put("Bar or Pub", PoiCategory.HOBBIES);
		categoryMap.put("Book Store", PoiCategory.CULTURE);
		categoryMap.put("Border Crossing", PoiCategory.OFFICIAL_BUILDING);

		categoryMap.put("Bowling Centre", PoiCategory.HOBBIES);
		categoryMap.put("Bus Station", PoiCategory.BUS);
		categoryMap.put("Business Facility", PoiCategory.COMPANY);
		categoryMap.put("Campground", PoiCategory.HOBBIES);
		categoryMap.put("Cargo Centre", PoiCategory.COMPANY);

		categoryMap.put("Casino", PoiCategory.HOBBIES);
		categoryMap.put("Cemetery", PoiCategory.OFFICIAL_BUILDING);
		categoryMap.put("Cinema", PoiCategory.CULTURE);
		categoryMap.put("City Hall", PoiCategory.OFFICIAL_BUILDING);
		categoryMap.put("Clothing Store", PoiCategory.SHOP);

		categoryMap.put("Coffee Shop", PoiCategory.SHOP);
		categoryMap.put("Civic/Community Centre", PoiCategory.OFFICIAL_BUILDING);
		categoryMap.put("Commuter Rail Station", PoiCategory.BUS);
		categoryMap.put("Consumer Electronics Store", PoiCategory.SHOP);
		categoryMap.put("Convenience Store", PoiCategory.SHOP);

		categoryMap.put("Convention/Exhibition Centre", PoiCategory.HOBBIES);
		categoryMap.put("County Council", PoiCategory.OFFICIAL_BUILDING);
		categoryMap.put("Court House", PoiCategory.OFFICIAL_BUILDING);
		categoryMap.put("Department Store", PoiCategory.SHOP);
		categoryMap.put("Embassy", PoiCategory.OFFICIAL_BUILDING);
		
		categoryMap.put("Ferry Terminal", PoiCategory.BUS);
		categoryMap.put("Golf Course", PoiCategory.HOBBIES);
		categoryMap.put("Government Office", PoiCategory.OFFICIAL_BUILDING);
		categoryMap.put("Grocery Store", PoiCategory.SHOP);
		categoryMap.put("Hamlet", PoiCategory.LOCALITY);
		
		categoryMap.put("Higher Education", PoiCategory.EDUCATION);
		categoryMap.put("Highway Exit", PoiCategory.BUS);
		categoryMap.put("Historical Monument", PoiCategory.CULTURE);
		categoryMap.put("Home Improvement & Hardware Store", PoiCategory.SHOP);
		categoryMap.put("Home Specialty Store", PoiCategory.SHOP);
		
		categoryMap.put("Hospital", PoiCategory.HEALTH);
		categoryMap.put("Hotel", PoiCategory.HOTEL);
		categoryMap.put("Ice Skating Rink", PoiCategory.HOBBIES);
		categoryMap.put("Industrial Zone", PoiCategory.COMPANY);
		categoryMap.put("Library", PoiCategory.CULTURE);
		
		categoryMap.put("Marina", PoiCategory.HOBBIES);
		categoryMap.put("Medical Service", PoiCategory.HEALTH);
		categoryMap.put("Military Base", PoiCategory.OFFICIAL_BUILDING);
		categoryMap.put("Motorcycle Dealership", PoiCategory.CAR_WORKSHOP);
		categoryMap.put("Museum", PoiCategory.CULTURE);
		
		categoryMap.put("Named Place", PoiCategory.LOCALITY);
		categoryMap.put("Neighbourhood1", PoiCategory.LOCALITY);
		categoryMap.put("Nightlife", PoiCategory.HOBBIES);
		categoryMap.put("Office Supply & Services Store", PoiCategory.SHOP);
		categoryMap.put("Other Accommodation", PoiCategory.SHOP);
		
		categoryMap.put("Park & Ride", PoiCategory.BUS);
		categoryMap.put("Park/Recreation Area", PoiCategory.PARKING);
		categoryMap.put("Parking Garage/House", PoiCategory.BUS);
		categoryMap.put("Parking Lot", PoiCategory.PARKING);
		categoryMap.put("Performing Arts", PoiCategory.HOBBIES);
		
		categoryMap.put("Petrol/Gasoline Station", PoiCategory.GAS);
		categoryMap.put("Pharmacy", PoiCategory.HEALTH);
		categoryMap.put("Place of Worship", PoiCategory.OFFICIAL_BUILDING);
		categoryMap.put("Police Station", PoiCategory.OFFICIAL_BUILDING);
		categoryMap.put("Post Office", PoiCategory.OFFICIAL_BUILDING);
		
		categoryMap.put("Public Restroom", PoiCategory.TOILET);
		categoryMap.put("Public Sports Airport", PoiCategory.HOBBIES);
		categoryMap.put("1 Public Transit Access", PoiCategory.BUS);
		categoryMap.put("1 Public Transit Stop", PoiCategory.BUS);
		categoryMap.put("Rental Car Agency", PoiCategory.BUS);
		
		categoryMap.put("Residential Area/Building", PoiCategory.LOCALITY);
		categoryMap.put("Rest Area", PoiCategory.PICNIC);
		categoryMap.put("Restaurant", PoiCategory.RESTAURANT);
		categoryMap.put("School", PoiCategory.OFFICIAL_BUILDING);
		categoryMap.put("Shopping", PoiCategory.SHOP);
		
		categoryMap.put("Ski Lift", PoiCategory.HOBBIES);
		categoryMap.put("Ski Resort", PoiCategory.HOBBIES);
		categoryMap.put("Specialty Store", PoiCategory.SHOP);
		categoryMap.put("Sporting Goods Store", PoiCategory.SHOP);
		categoryMap.put("Sports Centre", PoiCategory.HOBBIES);

		categoryMap.put("Sports Complex", PoiCategory.HOBBIES);
		categoryMap.put("1 Taxi Stand", PoiCategory.TAXI);
		categoryMap.put("Tourist Attraction", PoiCategory.HOBBIES);
		categoryMap.put("Tourist Information", PoiCategory.HOBBIES);
		categoryMap.put("Train Station", PoiCategory.TRAIN);
		
		categoryMap.put("Transportation Service", PoiCategory.BUS);
		categoryMap.put("Truck Dealership", PoiCategory.CAR_WORKSHOP);
		categoryMap.put("Truck Stop/Plaza", PoiCategory.PICNIC);
		categoryMap.put("Weigh Station", PoiCategory.CAR_WORKSHOP);
		categoryMap.put("Winery", PoiCategory.SHOP);
	}
	
	/**
	 * Scans every category, and the last one found in the map wins, not the first: ["Bank",
	 * "Hotel"] gives HOTEL. An empty list or one with no known names gives NONE, and a null list
	 * set through setCategories throws NullPointerException.
	 */
	public PoiCategory getCategory() {
		PoiCategory result = PoiCategory.NONE;
		for (String category : categories) {
			if (categoryMap.containsKey(category)) {
				result = categoryMap.get(category);
			}
		}
		return result;
	}

	public String getCountry() {
		return country;
	}

	/**
	 * Traced cases: name and address1 give address1; no name but both addresses give address2,
	 * because address1 is then shown as the name; a name with only address2 gives address2. Every
	 * other case, such as no name with only address1, gives "".
	 */
	public String getDisplayAdress1() {
		String add1 = (hasName() && hasAddress1()) ? address1
				: (!hasName() && hasAddress1() && hasAddress2()) ? address2
						: (hasName() && !hasAddress1() && hasAddress2()) ? address2 : "";
		return add1;
	}

	public String getDisplayAdress2() {
		// address2 only goes on the second line when all three fields exist; in the other cases it
		// is already shown as line one or as the name.
		String add2 = (hasAddress2() && hasAddress1() && hasName()) ? address2 : "";
		return add2;
	}

	/**
	 * Default shared preferences keys "3" and "4" are compared with this docId to return the
	 * localized home or work label. After that come name, address1 and address2. A null name or
	 * address makes length() throw, and the catch turns that into "", so the later fields are not
	 * tried, unlike getDisplayName().
	 */
	public String getDisplayName(Context context) {
		try {
			String sHome = PreferenceManager.getDefaultSharedPreferences(context).getString("3", "");
			String sWork = PreferenceManager.getDefaultSharedPreferences(context).getString("4", "");
			if(sHome.equals(this.getDocId()))  return context.getString(R.string.favorite_home);
			else if(sWork.equals(this.getDocId()))  return context.getString(R.string.favorite_work);
			else if (this.getName().length() > 0) {
				return this.getName();
			}
			else if (address1.length() > 0) {
				return address1;
			}
			else if (address2.length() > 0) {
				return address2;
			}
		} catch (Exception ex) {
			
		}
		return "";
	}

	public String getDocId() {
		// The lazy assignment means this getter never returns null, but it changes state on first
		// call.
		if (docId == null) docId = Md5Helper.md5(UUID.randomUUID().toString());
		return docId;
	}

	public JSONObject getJsonData() {
		return jsonData;
	}

	public String getLatLon() {
		return latLon;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhotoId() {
		return photoId;
	}

	public Position getPosition() {
		return position;
	}

	public String getResType() {
		return resType;
	}

	public int getType() {
		return type;
	}

	public boolean hasAddress1() {
		return address1 != null && address1.length() > 0;
	}

	public boolean hasAddress2() {
		return address2 != null && address2.length() > 0;
	}

	public boolean hasName() {
		return getName() != null && getName().length() > 0;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Agrees with equals; since getDocId never returns null, the result is always 31 plus the
		// docId hash.
		result = prime * result + ((getDocId() == null) ? 0 : getDocId().hashCode());
		return result;
	}

	public boolean isAddressOnly() {
		return type == ADDRESS;
	}

	public boolean isContact() {
		return type == CONTACT;
	}

	public boolean isPOI() {
		return type == POI;
	}

	public boolean isSameAddress(L2SearchResult other) {
		// False when either side has no addressId, which is the case for no-arg results unless
		// their addressId is copied in.
		return addressId != null && other != null && addressId.equals(other.addressId);
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public void setCategories(List<String> categories) {
		// Stores the list reference itself, so later changes to the caller's list change this
		// result's categories.
		this.categories = categories;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public void setJsonData(JSONObject jsonData) {
		this.jsonData = jsonData;
	}

	public void setLatLon(String latLong) {
		// Updates only the string; position keeps its old value. setPosition keeps both in step.
		latLon = latLong;
	}
	
	/**
	 * Null-safe variant that ignores the home and work favorites and falls back through name,
	 * address1, address2, then "".
	 */
	public String getDisplayName() {
		String result;
		if (hasName()) {
			result = getName();
		} else {
			if (hasAddress1()) {
				result = address1;
			} else if (hasAddress2()) {
				result = address2;
			} else {
				result = "";
			}
		}
		return result;
	}

	public void setName(String name) {
		this.name = name;
		// Keeps the JSON in step so that toFavorite serializes the new name. docId and addressId
		// are not recomputed.
		if (jsonData!= null) jsonData.put("nm", name);
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}


	public void setPosition(Position position) {
		this.position = position;
	    // latLon takes the "lat lon" form from Position.toString. A null position throws
	    // NullPointerException.
	    this.latLon = position.toString();
	}

	public void setResType(String resType) {
		this.resType = resType;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Place toFavorite() {
		// Needs jsonData, which only the JSON constructor, the copy constructor or setJsonData
		// provide; otherwise this throws NullPointerException.
		return new Place(this.getDocId(), this.jsonData.toJSONString());
	}


	public String toLog() {
		if (this.getName()!= null) {
			// Null addresses print as the text "null".
			return this.getDocId() + " " + this.getName() + " " + this.address1 + " " + this.address2;
		}
		else {
			return this.getDocId() + " " + this.address1 + " " + this.address2;
		}
	}


	/**
	 * Reads the short keys tp, a1, a2, ps, ph, nm, ct and cc. A value of the wrong JSON type makes
	 * its cast throw ClassCastException.
	 */
	public L2SearchResult(JSONObject json) {
		this.isSet = true;
		photoId = null;
		resType = (String) json.get("tp");
		address1 = (String) json.get("a1");
		address2 = (String) json.get("a2");
		latLon = (String) json.get("ps");   // "lat lon"
		// A position is only parsed when ps is longer than two characters; otherwise position
		// stays null while latLon keeps the short text.
		if (latLon != null && latLon.length() > 2) {
			position = new Position(latLon);
		}
		phone = (String) json.get("ph");
		name = (String) json.get("nm");
		JSONArray categoriesJsonArray = (JSONArray) json.get("ct");
		if (categoriesJsonArray != null) {
			for (Object category : categoriesJsonArray) {
				this.categories.add((String) category);
			}
		}
		// Name is left out, so two POIs with the same addresses, phone and position get the same
		// id and are equal. Nulls join in as text: a1 "Main St 1" with no a2, ph or ps hashes
		// "Main St 1nullnullnull".
		docId = Md5Helper.md5((address1 + address2 + phone + latLon).trim());
		country = (String) json.get("cc");
		type = (this.getName() != null && !this.getName().isEmpty()) ? POI : ADDRESS;
		jsonData = json;
		// Unlike docId, this hash includes the name.
		addressId = Md5Helper.md5(String.format("%s%s%s%s", name, address1, address2, latLon));
	}
	
	/**
	 * Shallow copy: categories, jsonData and position are shared, so setName on either object
	 * writes into the same JSON.
	 */
	public L2SearchResult(L2SearchResult other) {
		this.docId = other.docId;
		this.address1 = other.address1;
		this.address2 = other.address2;
		this.latLon = other.latLon;
		this.photoId = other.photoId;
		this.categories = other.categories;
		this.resType = other.resType;
		this.name = other.name;
		this.phone = other.phone;
		this.country = other.country;
		this.jsonData = other.jsonData;
		this.type = other.type;
		this.isSet = other.isSet;
		this.position = other.position;
		this.addressId = other.addressId;
	}
	
	public L2SearchResult(double latitude, double longitude) {
		this.isSet = true;
		name = "GPS";
		// Formats the raw arguments, not the wrapped position, with six decimals: 48.5 and 9.25
		// give "48.500000,9.250000". A latitude of 100 therefore shows as 100 while position holds
		// -80.
		address1 = String.format(Locale.ENGLISH,"%f,%f", latitude, longitude);
		position = new Position(latitude, longitude);
		latLon = position.toString();
		// The id depends only on the wrapped coordinates, so equal positions give equal GPS
		// results.
		docId = Md5Helper.md5(latLon);
		addressId = Md5Helper.md5(String.format("%s%s%s%s", name, address1, address2, latLon));
	}

	public L2SearchResult(String latLon) {
		this.isSet = true;
		name = "GPS";
		position = new Position(latLon);
		// Here address1 comes from the wrapped position, so out-of-range input is shown in range.
		address1 = String.format(Locale.ENGLISH,"%f,%f", position.getLat(), position.getLon());
		this.latLon = position.toString();
		docId = Md5Helper.md5(this.latLon);
		addressId = Md5Helper.md5(String.format("%s%s%s%s", name, address1, address2, this.latLon));
	}
}
