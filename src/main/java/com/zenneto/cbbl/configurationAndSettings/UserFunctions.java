/*
 * Builds fixed request addresses by appending endpoint paths to Configuration.BASE_URL, and offers
 * one fetch method per endpoint. Each method passes the caller's Context and the chosen address to
 * the instance's JSONParser and returns the JSONObject it gets back unchanged. The addresses are
 * static and shared by all instances, while each instance creates its own parser in the
 * constructor, so an object must be constructed before any fetch. Only findLocation builds a query
 * string; every other method sends a fixed address, and overloads with ignored extra arguments
 * reach the same endpoint as their one-argument forms. No method catches exceptions, so any
 * failure from the parser reaches the caller.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;

import org.json.JSONObject;

public class UserFunctions {/*Information part*/
	/**
	 * Every address below is this value with a path appended directly and no separator added, so
	 * the base must end with a path separator for the results to be well-formed; all of these
	 * fields are evaluated once, when the class is initialized.
	 */
	private static String server_address = Configuration.BASE_URL;
	private static String branchURL = server_address + "api/getBranchLocations";
	private static String ebl365URL = server_address + "api/getAtmLocations";
	private static String dropboxURL = server_address + "api/getDropboxLocation";
	private static String phonebookURL = server_address + "api/getEBLPhoneBook";
	private static String phonebookOfficeURL = server_address + "api/getEBLOffices";
	private static String complaintCellURL = server_address + "api/getComplaintInfo";
	private static String priorityURL = server_address + "api/getPriorityCenters";
	private static String casaURL = server_address + "api/getcasainfo";
	private static String fddpsURL = server_address + "api/getFddps";
	private static String nrb_stdBankingURL = server_address + "api/getNrb";
	private static String stdBankingURL = server_address + "api/getStudent";
	private static String loanURL = server_address + "api/getLoan";
	private static String creditCardURL = server_address + "api/getCreditCard";
	private static String debitCardURL = server_address + "api/getDebitCard";
	private static String prepaidCardURL = server_address + "api/getPrepaidCard";
	private static String corporateCardURL = server_address + "api/getCorporateCard";
	private static String whatsNewURL = server_address + "api/getWhatsNew";
	private static String whatsNewZipURL = server_address + "api/getWhatsNewZip";
	private static String healthURL = server_address + "api/getHealthBenifits";
	private static String electroApplianceURL = server_address + "api/getElectroApplianceBenifit";
	private static String hotelURL = server_address + "api/getHotelBenifits";
	private static String bLifestyleURL = server_address + "api/getLifeStyleBenifits";
	private static String restaurantURL = server_address + "api/getRestaurantbenifits";
	private static String airlineURL = server_address + "api/getAirlinebenifits";
	private static String bfurnitureURL = server_address + "api/getFurnitureBenifits";
	/**
	 * Field names do not always match their paths: electronicURL, furnitureURL, travelURL and
	 * healthsURL point at Zip endpoints, while bfurnitureURL, travelBenifitsURL and healthURL
	 * point at Benifits endpoints, so check the path rather than the name before reusing one.
	 */
	private static String electronicURL = server_address + "api/getElectronicsZip";
	private static String furnitureURL = server_address + "api/getFurnitureZip";
	private static String zLifestyleURL = server_address + "api/getLifeStyleZip";
	private static String travelURL = server_address + "api/getTravelZip";
	private static String computersURL = server_address + "api/getComputersZip";
	private static String mobilesURL = server_address + "api/getMobileZip";
	private static String vehicleURL = server_address + "api/getVehicleAndAccessoriesBenifits";
	private static String travelBenifitsURL = server_address + "api/getTravelBenifits";
	private static String educationURL = server_address + "api/getEducationBenifits";
	private static String waterURL = server_address + "api/getWaterPurifireBenifits";
	private static String healthsURL = server_address + "api/getHealthZip";
	private static String zipRestaurantURL = server_address + "api/getRestaurantZip";
	private static String zipHotelURL = server_address + "api/getHotelZip";
	private static String zipAirlineURL = server_address + "api/getAirlineZip";
	private static String zipVehicleURL = server_address + "api/getVehicleandAccessoriesZip";
	private static String zipWaterURL = server_address + "api/getWaterPurifireZip";
	private static String zipEcommerceURL = server_address + "api/getEcommerceZip";
	private static String zipEducationURL = server_address + "api/getEducationZip";
	private static String priorityProductsURL = server_address + "api/getPriorityProducts";
	private static String smeURL = server_address + "api/getSME";
	private static String newsEventsURL = server_address + "api/getNewsEvents";
	private static String paymentURL = server_address + "api/getPaymentManagement";
	private static String supplyURL = server_address + "api/getSupplyChainManagement";
	private static String agentURL = server_address + "api/getAgentBanking";
	private static String ccfURL = server_address + "api/getCardChequeFacilities";
	private static String noticeURL = server_address + "api/getNotification";
	/**
	 * Holds the same path as branchURL; the findBranchInfromation overloads send it bare, while
	 * findLocation adds an eblNearYou query to it.
	 */
	private static String locationURL = server_address + "api/getBranchLocations";
	/**
	 * Unlike every other address, this one has no api/ segment, so it reaches a different path
	 * under the same base.
	 */
	private static String schoolURL = server_address + "schools/get_school_list";


	// constructor
	private JSONParser jsonParser;
	/**
	 * Creates the parser used by every fetch method; this is the only assignment to jsonParser, so
	 * each instance keeps one parser for its whole lifetime.
	 */
	public UserFunctions(){
		jsonParser = new JSONParser();
	}

	/*Fetch information from the server*/

	/*general option's information*/

	/**
	 * branch locations; the action type is not used
	 */
	public JSONObject findBranchInfromation(Context mContext, String actionType)
			throws Exception {
		// Sends exactly the same request as findBranchInfromation(Context), so callers passing
		// different type values all trigger an identical fetch.
		String url = branchURL;
		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/**
	 * locations filtered by type; "priority" asks for priority branches
	 */
	public JSONObject findLocation(Context mContext, String actionType)
			throws Exception {
		// The empty starting value is always replaced by one of the two branches below.
		String url="";
		// An actionType of "priority" is sent as a flag on the Branches listing, giving
		// locationURL + "?eblNearYou=Branches&priority=1"; any other value, for example "ATM",
		// becomes the eblNearYou value itself, giving "?eblNearYou=ATM". The value is inserted as
		// given, and a null actionType throws NullPointerException at equals.
		if (actionType.equals("priority")){
			url = locationURL + "?eblNearYou=Branches&" +actionType+"=1";
		}else {
			url = locationURL + "?eblNearYou="+actionType;
		}
		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/**
	 * branch locations
	 */
	public JSONObject findBranchInfromation(Context mContext) throws Exception {
		String url = branchURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/**
	 * branch locations; query and nrb are not used
	 */
	public JSONObject findBranchInfromation(Context mContext, String query,
			String nrb) throws Exception {
		// The overloads taking query and nrb, here and for the ATM and dropbox lists, build the
		// same address as their one-argument forms, so no filtering by those values happens in
		// this class.
		String url = branchURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/*ebl365*/

	/**
	 * ATM locations
	 */
	public JSONObject findEBL365Infromation(Context mContext) throws Exception {
		String url = ebl365URL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/**
	 * ATM locations; query and nrb are not used
	 */
	public JSONObject findEBL365Infromation(Context mContext, String query,
			String nrb) throws Exception {
		String url = ebl365URL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}


	/*dropbox*/

	/**
	 * dropbox locations
	 */
	public JSONObject findEBLDropboxInfromation(Context mContext)
			throws Exception {
		String url = dropboxURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/**
	 * dropbox locations; query and nrb are not used
	 */
	public JSONObject findEBLDropboxInfromation(Context mContext, String query,
			String nrb) throws Exception {
		String url = dropboxURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/*phonebook*/

	/**
	 * this is phonebook option

	 */
	public JSONObject findEBLBranchPhonebook(Context mContext) throws Exception {
		// Both findEBLBranchPhonebook overloads read phonebookURL, while office contacts come from
		// the separate phonebookOfficeURL read by findEBLOfficePhonebook.
		String url = phonebookURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/**
	 * branch phonebook; the type is not used
	 */
	public JSONObject findEBLBranchPhonebook(Context mContext, String type)
			throws Exception {
		String url = phonebookURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/**
	 * this is phonebook option

	 */
	public JSONObject findEBLOfficePhonebook(Context mContext) throws Exception {
		String url = phonebookOfficeURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	public JSONObject findComplaintCell(Context mContext) throws Exception {
		// Complaint contact data comes from its own path and not from either phonebook address.
		String url = complaintCellURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/**
	 * this is phonebook option

	 */
	public JSONObject findEBLPriorityPhonebook(Context mContext)
			throws Exception {
		// Despite the phonebook wording, this reads priorityURL, the getPriorityCenters path,
		// which differs from priorityProductsURL used by findPriorityProductsInfo.
		String url = priorityURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/*casa*/
	public JSONObject findCASAInfo(Context mContext) throws Exception {
		// Like the other product lookups below, this sends a fixed address with no parameters, so
		// whatever the endpoint returns comes back whole and any selection is left to the caller's
		// handling of the JSONObject.
		String url = casaURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/*freedom deposit*/
	public JSONObject findFDDPSInfo(Context mContext) throws Exception {
		String url = fddpsURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/*
	 * nrb
	 *
	 */
	public JSONObject findNRBInfo(Context mContext) throws Exception {
		// nrb_stdBankingURL points only at getNrb; student data comes from stdBankingURL in
		// findStudentInfo, so the two fields are not interchangeable despite their shared suffix.
		String url = nrb_stdBankingURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/*
	 * student general banking
	 * 
	 */
	public JSONObject findStudentInfo(Context mContext) throws Exception {
		String url = stdBankingURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/*
	 * loan product details
	 * 
	 */
	public JSONObject findLoanInfo(Context mContext) throws Exception {
		String url = loanURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/*
	 * credit card product details
	 * 
	 */
	public JSONObject findCreditCardInfo(Context mContext) throws Exception {
		String url = creditCardURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/*
	 * debit card details
	 */
	public JSONObject findDebitCardInfo(Context mContext) throws Exception {
		String url = debitCardURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/*
	 * prepaid card details 
	 * 
	 */
	public JSONObject findPrepaidCardInfo(Context mContext) throws Exception {
		String url = prepaidCardURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/*
	 * corporate card details
	 */
	public JSONObject findCorporateCardInfo(Context mContext) throws Exception {
		String url = corporateCardURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	
	/*
	 * card cheque facilities details
	 */
	public JSONObject findCCFInfo(Context mContext) throws Exception {
		String url = ccfURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/**
	 * payment details
	 * 
	 * **/
	
	public JSONObject findPaymentInfo(Context mContext) throws Exception {
		String url = paymentURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	
	/**
	 * supply details
	 * 
	 * **/
	
	public JSONObject findsupplyInfo(Context mContext) throws Exception {
		String url = supplyURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	
	/**
	 * agent banking details
	 * 
	 * **/
	
	public JSONObject findagentInfo(Context mContext) throws Exception {
		String url = agentURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * whats_new details
	 * 
	 * **/
	public JSONObject findwhatsNewInfo(Context mContext) throws Exception {
		String url = whatsNewURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}

	/**
	 * health benifits details
	 * 
	 * **/
	public JSONObject findHealthInfo(Context mContext) throws Exception {
		// Reads the Benifits path through healthURL; the Zip path is healthsURL, which
		// findZipHealthsInfo reads further down.
		String url = healthURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	
	/**
	 * electroAppliance benifits details
	 * 
	 * **/
	public JSONObject findElectroApplianceInfo(Context mContext) throws Exception {
		String url = electroApplianceURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	
	/**
	 * hotel details
	 * 
	 * **/
	public JSONObject findHotelInfo(Context mContext) throws Exception {
		String url = hotelURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	
	/**
	 * lifeStyle benifits details
	 * 
	 * **/
	public JSONObject findBLifestyleInfo(Context mContext) throws Exception {
		String url = bLifestyleURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * restaurant benifits details
	 * 
	 * **/
	public JSONObject findRestaurantInfo(Context mContext) throws Exception {
		String url = restaurantURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * airline benifits details
	 * 
	 * **/
	public JSONObject findAirlineInfo(Context mContext) throws Exception {
		String url = airlineURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * furniture benifits details
	 * 
	 * **/
	public JSONObject findBFurnitureInfo(Context mContext) throws Exception {
		// The B prefix selects bfurnitureURL, the Benifits path; findFurnitureInfo without the
		// prefix reads furnitureURL, the Zip path.
		String url = bfurnitureURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * vehicle benifits details
	 * 
	 * **/
	public JSONObject findVehicleInfo(Context mContext) throws Exception {
		String url = vehicleURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * travel benifits details
	 * 
	 * **/
	public JSONObject findTravelBenifitsInfo(Context mContext) throws Exception {
		// Reads the Benifits path, while findTravelInfo reads travelURL, which is the Zip path.
		String url = travelBenifitsURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * water benifits details
	 * 
	 * **/
	public JSONObject findWaterInfo(Context mContext) throws Exception {
		String url = waterURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * education benifits details
	 * 
	 * **/
	public JSONObject findEducationInfo(Context mContext) throws Exception {
		String url = educationURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * electronic details
	 * 
	 * **/
	public JSONObject findElectronicInfo(Context mContext) throws Exception {
		// Reads the getElectronicsZip path; the Benifit path for appliances is
		// electroApplianceURL, used by findElectroApplianceInfo.
		String url = electronicURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * whats_new zip details
	 * 
	 * **/
	public JSONObject findwhatsNewZipInfo(Context mContext) throws Exception {
		// whatsNewZipURL and whatsNewURL are separate paths, so the zip list and the plain list
		// each need their own call.
		String url = whatsNewZipURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * furniture zip details
	 * 
	 * **/
	public JSONObject findFurnitureInfo(Context mContext) throws Exception {
		String url = furnitureURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * lifestyle zip details
	 * 
	 * **/
	public JSONObject findZLifestyleInfo(Context mContext) throws Exception {
		// The Z prefix selects the LifeStyle Zip path; findBLifestyleInfo reads the Benifits path
		// instead.
		String url = zLifestyleURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * travel zip details
	 * 
	 * **/
	public JSONObject findTravelInfo(Context mContext) throws Exception {
		String url = travelURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 * computers zip details
	 * 
	 * **/
	public JSONObject findComputersInfo(Context mContext) throws Exception {
		String url = computersURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *mobiles zip details
	 * 
	 * **/
	public JSONObject findMobilesInfo(Context mContext) throws Exception {
		String url = mobilesURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *healths zip details
	 *
	 * **/
	public JSONObject findZipHealthsInfo(Context mContext) throws Exception {
		// Note the extra s: healthsURL is the Zip path, while healthURL is the Benifits path read
		// by findHealthInfo.
		String url = healthsURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *restaurant zip details
	 *
	 * **/
	public JSONObject findZipRestaurantInfo(Context mContext) throws Exception {
		String url = zipRestaurantURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *hotel zip details
	 *
	 * **/
	public JSONObject findZipHotelInfo(Context mContext) throws Exception {
		String url = zipHotelURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *airline zip details
	 *
	 * **/
	public JSONObject findZipAirlineInfo(Context mContext) throws Exception {
		String url = zipAirlineURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *vehicle zip details
	 *
	 * **/
	public JSONObject findZipVehicleInfo(Context mContext) throws Exception {
		String url = zipVehicleURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *water zip details
	 *
	 * **/
	public JSONObject findZipWaterInfo(Context mContext) throws Exception {
		String url = zipWaterURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *Ecommerce zip details
	 *
	 * **/
	public JSONObject findZipEcommerceInfo(Context mContext) throws Exception {
		String url = zipEcommerceURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *Education zip details
	 *
	 * **/
	public JSONObject findZipEducationInfo(Context mContext) throws Exception {
		String url = zipEducationURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *prioryty products details
	 *
	 * **/
	public JSONObject findPriorityProductsInfo(Context mContext) throws Exception {
		// Reads getPriorityProducts, a different path from the priorityURL read by
		// findEBLPriorityPhonebook.
		String url = priorityProductsURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *sme details
	 *
	 * **/
	public JSONObject findSMEInfo(Context mContext) throws Exception {
		String url = smeURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *news and events details
	 *
	 * **/
	public JSONObject findNewsEventsInfo(Context mContext) throws Exception {
		String url = newsEventsURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
	/**
	 *school list
	 *
	 * **/
	public JSONObject findSchoolList(Context mContext) throws Exception {
		// Reads schoolURL, the only address built without the api/ segment, so a change to the api
		// prefix in the other fields does not carry over to it.
		String url = schoolURL;

		JSONObject json = jsonParser.getJSONFromUrl(mContext, url);
		return json;
	}
}
