/*
 * Gives fixed int values to names in one table, which other code reads as IdResources.NAME. The
 * table has no methods and no state that can change. From ALT at 2131230720 the values mostly
 * climb by one per field in declaration order. That order mostly follows how the names sort as
 * text, character by character: digits first, then uppercase letters, then the underscore, then
 * lowercase letters. Each field is a constant variable, so the compiler copies its number into
 * every class that reads it, and those classes keep the old number until they are recompiled. The
 * places where a field leaves the climbing run, or where the order departs from text order, are
 * noted where they occur.
 */
package app.res;

/**
 * Declared final, so no subclass can add or hide fields. Every member is a static constant, so no
 * instance is needed to read a value, and reading one does not run class initialization because
 * the number is already inlined at the use site. A switch over these names compiles only while the
 * values used as case labels differ from each other, which makes a switch a quick check that two
 * chosen fields are not equal.
 */
public final class IdResources {

    /**
     * First and lowest value in the climbing run. Offsets elsewhere in these comments are measured
     * from its 2131230720, so BOTTOM_END is ALT plus 1 and Validation_Pcr is ALT plus 51.
     */
    public static final int ALT = 2131230720;

    /**
     * BOTTOM_END (2131230721) comes before BOTTOM_START (2131230722) because 'E' (69) sorts below
     * 'S' (83). TOP_END and TOP_START further down keep the same order at 2131230769 and
     * 2131230770, so each TOP field is its BOTTOM partner plus 48.
     */
    public static final int BOTTOM_END = 2131230721;

    public static final int BOTTOM_START = 2131230722;

    public static final int CTRL = 2131230723;

    /**
     * CallDesk follows CTRL even though 'a' comes before 'T' in the alphabet, because uppercase
     * letters sort ahead of lowercase by character code. At the second character CTRL has 'T' (84)
     * and CallDesk has 'a' (97), so CTRL gets 2131230723 and CallDesk gets 2131230724.
     */
    public static final int CallDesk = 2131230724;

    public static final int DIDDetailsIcon = 2131230725;

    public static final int DIDNumberBtn = 2131230726;

    public static final int FUNCTION = 2131230727;

    public static final int META = 2131230728;

    public static final int NO_DEBUG = 2131230729;

    public static final int OxigenTopBar = 2131230730;

    /**
     * Opens a run of 31 fields whose names start with REF, valued 2131230731 through 2131230761
     * with no gap. Inside it the lowercase-led REFlytDetails comes last, after REFScrollView,
     * because 'l' (108) sorts above 'S' (83).
     */
    public static final int REFBloodPressure = 2131230731;

    /**
     * REFCard comes before REFCardAirways because a name that is a prefix of another sorts first.
     * That puts REFCardAirways at 2131230733, one above REFCard's 2131230732. The same prefix rule
     * orders pairs all through the table, such as actionDown and actionDownUp or imageView and
     * imageView2.
     */
    public static final int REFCard = 2131230732;

    public static final int REFCardAirways = 2131230733;

    public static final int REFCardBreathing = 2131230734;

    public static final int REFCardCirculation = 2131230735;

    public static final int REFCardDetails = 2131230736;

    public static final int REFCardHandoverMain = 2131230737;

    public static final int REFCardHospitalType = 2131230738;

    public static final int REFCardMasterList = 2131230739;

    public static final int REFCardMedicalInfo = 2131230740;

    public static final int REFCaseType = 2131230741;

    public static final int REFDistrictManager = 2131230742;

    public static final int REFHandoverIssue = 2131230743;

    public static final int REFInterventionDone = 2131230744;

    public static final int REFLayout = 2131230745;

    public static final int REFLayoutTop = 2131230746;

    /**
     * REFLytBottom (2131230747) is a separate field from refLytBottom (2131231892), lytBottom
     * (2131231533) and layoutBottom (2131231462). Names that differ only in case or prefix carry
     * unrelated numbers, so picking the wrong spelling gives a different value and still compiles.
     */
    public static final int REFLytBottom = 2131230747;

    public static final int REFLytButtons = 2131230748;

    public static final int REFLytCallerInfo = 2131230749;

    public static final int REFLytHospitalDetails = 2131230750;

    public static final int REFLytMain = 2131230751;

    public static final int REFLytReasonDetails = 2131230752;

    public static final int REFLytUser = 2131230753;

    public static final int REFPatientAssessmentTreatment = 2131230754;

    public static final int REFPatientHistory = 2131230755;

    public static final int REFPatientInfo = 2131230756;

    public static final int REFPatientLiftingMoving = 2131230757;

    public static final int REFPatientStatus = 2131230758;

    public static final int REFProviderImpression = 2131230759;

    public static final int REFScrollView = 2131230760;

    public static final int REFlytDetails = 2131230761;

    /**
     * RLytOther and RefView sit right after the REF run. Comparing second characters, 'E' (69)
     * comes before 'L' (76), which comes before 'e' (101). That yields the REF names first, then
     * RLytOther at 2131230762, then RefView at 2131230763.
     */
    public static final int RLytOther = 2131230762;

    public static final int RefView = 2131230763;

    /**
     * SHIFT, SHOW_ALL, SHOW_PATH, SHOW_PROGRESS, SYM, TOP_END and TOP_START keep rising by one
     * from 2131230764 to 2131230770. SHIFT comes before SHOW_ALL because 'I' (73) sorts below 'O'
     * (79) at the third character.
     */
    public static final int SHIFT = 2131230764;

    public static final int SHOW_ALL = 2131230765;

    public static final int SHOW_PATH = 2131230766;

    public static final int SHOW_PROGRESS = 2131230767;

    public static final int SYM = 2131230768;

    public static final int TOP_END = 2131230769;

    public static final int TOP_START = 2131230770;

    /**
     * Last name that begins with an uppercase letter. Its 2131230771 closes an unbroken span of 52
     * fields that began at ALT. aapBar follows at 2131230772 because every lowercase first letter
     * sorts after every uppercase one.
     */
    public static final int Validation_Pcr = 2131230771;

    /**
     * aapBar and appBar (further on) are different fields, with values 2131230772 and 2131230843,
     * 71 apart. A reference to one never stands for the other, even though the spellings differ in
     * a single letter.
     */
    public static final int aapBar = 2131230772;

    public static final int aboutApp = 2131230773;

    public static final int accelerate = 2131230774;

    /**
     * Sorts ahead of the accessibility_custom_action_ names because, where the names first differ,
     * the 'a' of action (97) is below the 'c' of custom (99).
     */
    public static final int accessibility_action_clickable_span =
            2131230775;

    /**
     * Begins 32 fields with suffixes 0 through 31, valued 2131230776 through 2131230807. The
     * values follow the order in which the names sort as text, not the suffix numbers. Adding an
     * index to this value therefore reaches the matching suffix only for 0 and 1. For example, _0
     * plus 2 gives 2131230778, which belongs to _10, while _2 holds 2131230788.
     */
    public static final int accessibility_custom_action_0 =
            2131230776;

    public static final int accessibility_custom_action_1 =
            2131230777;

    /**
     * Sits one above _1 at 2131230778 because _1 is a prefix of every _1x name and so sorts first.
     * The ten names _10 through _19 fill 2131230778 through 2131230787 before _2 appears.
     */
    public static final int accessibility_custom_action_10 =
            2131230778;

    public static final int accessibility_custom_action_11 =
            2131230779;

    public static final int accessibility_custom_action_12 =
            2131230780;

    public static final int accessibility_custom_action_13 =
            2131230781;

    public static final int accessibility_custom_action_14 =
            2131230782;

    public static final int accessibility_custom_action_15 =
            2131230783;

    public static final int accessibility_custom_action_16 =
            2131230784;

    public static final int accessibility_custom_action_17 =
            2131230785;

    public static final int accessibility_custom_action_18 =
            2131230786;

    public static final int accessibility_custom_action_19 =
            2131230787;

    /**
     * Value 2131230788 is 12 above _0, not 2, because _1 and the ten _1x names come first. Mapping
     * a suffix to its field therefore cannot be done by arithmetic on _0; each field has to be
     * named.
     */
    public static final int accessibility_custom_action_2 =
            2131230788;

    public static final int accessibility_custom_action_20 =
            2131230789;

    public static final int accessibility_custom_action_21 =
            2131230790;

    public static final int accessibility_custom_action_22 =
            2131230791;

    public static final int accessibility_custom_action_23 =
            2131230792;

    public static final int accessibility_custom_action_24 =
            2131230793;

    public static final int accessibility_custom_action_25 =
            2131230794;

    public static final int accessibility_custom_action_26 =
            2131230795;

    public static final int accessibility_custom_action_27 =
            2131230796;

    public static final int accessibility_custom_action_28 =
            2131230797;

    public static final int accessibility_custom_action_29 =
            2131230798;

    /**
     * The same pattern repeats here: _3 at 2131230799, then _30 and _31 at 2131230800 and
     * 2131230801, and only then _4 at 2131230802. _4 through _9 take 2131230802 through
     * 2131230807, so _0 plus 9 gives 2131230785, which is the value of _17.
     */
    public static final int accessibility_custom_action_3 =
            2131230799;

    public static final int accessibility_custom_action_30 =
            2131230800;

    public static final int accessibility_custom_action_31 =
            2131230801;

    public static final int accessibility_custom_action_4 =
            2131230802;

    public static final int accessibility_custom_action_5 =
            2131230803;

    public static final int accessibility_custom_action_6 =
            2131230804;

    public static final int accessibility_custom_action_7 =
            2131230805;

    public static final int accessibility_custom_action_8 =
            2131230806;

    public static final int accessibility_custom_action_9 =
            2131230807;

    /**
     * action0, actionDown, actionDownUp, actionUp, the action_ names and actions follow in that
     * order. The character after 'action' decides it: '0' (48), 'D' (68), 'U' (85), '_' (95), 's'
     * (115). So actions lands at 2131230829, one above action_text at 2131230828.
     */
    public static final int action0 = 2131230808;

    public static final int actionDown = 2131230809;

    public static final int actionDownUp = 2131230810;

    public static final int actionUp = 2131230811;

    public static final int action_bar = 2131230812;

    public static final int action_bar_activity_content = 2131230813;

    public static final int action_bar_container = 2131230814;

    public static final int action_bar_root = 2131230815;

    public static final int action_bar_spinner = 2131230816;

    public static final int action_bar_subtitle = 2131230817;

    public static final int action_bar_title = 2131230818;

    public static final int action_container = 2131230819;

    public static final int action_context_bar = 2131230820;

    public static final int action_divider = 2131230821;

    public static final int action_image = 2131230822;

    public static final int action_menu_divider = 2131230823;

    public static final int action_menu_presenter = 2131230824;

    public static final int action_mode_bar = 2131230825;

    public static final int action_mode_bar_stub = 2131230826;

    public static final int action_mode_close_button = 2131230827;

    public static final int action_text = 2131230828;

    public static final int actions = 2131230829;

    public static final int activity_chooser_view_content = 2131230830;

    public static final int add = 2131230831;

    public static final int adjust_height = 2131230832;

    public static final int adjust_width = 2131230833;

    public static final int alertTitle = 2131230834;

    public static final int aligned = 2131230835;

    public static final int all = 2131230836;

    public static final int allStates = 2131230837;

    public static final int always = 2131230838;

    public static final int animateToEnd = 2131230839;

    public static final int animateToStart = 2131230840;

    public static final int antiClockwise = 2131230841;

    public static final int anticipate = 2131230842;

    /**
     * appBar, app_bar_search and appbarlayout hold 2131230843, 2131230844 and 2131230845. The
     * character after 'app' sets the order: 'B' (66), then '_' (95), then 'b' (98). All three are
     * distinct from aapBar.
     */
    public static final int appBar = 2131230843;

    public static final int app_bar_search = 2131230844;

    public static final int appbarlayout = 2131230845;

    public static final int arc = 2131230846;

    public static final int asConfigured = 2131230847;

    public static final int async = 2131230848;

    public static final int auto = 2131230849;

    public static final int autoComplete = 2131230850;

    public static final int autoCompleteToEnd = 2131230851;

    public static final int autoCompleteToStart = 2131230852;

    public static final int automatic = 2131230853;

    public static final int barrier = 2131230854;

    public static final int baseLayout = 2131230855;

    public static final int baseline = 2131230856;

    public static final int beginOnFirstDraw = 2131230857;

    public static final int beginning = 2131230858;

    public static final int bestChoice = 2131230859;

    public static final int blocking = 2131230860;

    /**
     * bottom (2131230861) and bottomLayout (2131230862) are distinct from BOTTOM_END and
     * BOTTOM_START at the top of the table (2131230721, 2131230722). Lowercase and uppercase
     * spellings of the same word never share or neighbour each other's values here.
     */
    public static final int bottom = 2131230861;

    public static final int bottomLayout = 2131230862;

    public static final int bottomNavUploadPhoto = 2131230863;

    public static final int bounce = 2131230864;

    public static final int bounceBoth = 2131230865;

    public static final int bounceEnd = 2131230866;

    public static final int bounceStart = 2131230867;

    /**
     * Begins the 73 btn names that go on with an uppercase letter. Seventy-one of them climb
     * without a gap from 2131230868 to 2131230938. The other two, btnCallHospital and
     * btnCallPatient, carry values past the end of the table. btn_submit_otp follows at
     * 2131230939.
     */
    public static final int btnAcknowledge = 2131230868;

    public static final int btnAdd = 2131230869;

    public static final int btnAddMaterialPart = 2131230870;

    public static final int btnAddPatient = 2131230871;

    public static final int btnAddSparePartUsed = 2131230872;

    public static final int btnAddVideo = 2131230873;

    public static final int btnApprove = 2131230874;

    public static final int btnAssessment = 2131230875;

    public static final int btnBack = 2131230876;

    public static final int btnBackToBaseTime = 2131230877;

    /**
     * Last value before the two call-button fields: 2131230878. btnCheckIn below takes 2131230879,
     * so the numbers on either side of the call buttons still differ by exactly one.
     */
    public static final int btnBothType = 2131230878;

    /** Not in the original table; numbered past zero_corner_chip so no value repeats. */
    public static final int btnCallHospital = 2131232616;

    /**
     * Holds 2131232617, one above btnCallHospital and the highest value in the table. Unlike the
     * fields around it, it is not the previous field's value plus one. An expression such as
     * btnBothType + 2 gives 2131230880, which is btnCheckOut, not this field.
     */
    public static final int btnCallPatient = 2131232617;

    public static final int btnCheckIn = 2131230879;

    /**
     * btnCheckOut (2131230880) and btnCheckoutTime (2131230881) are neighbours whose names differ
     * in the case of one letter. 'O' (79) sorts below 'o' (111), which fixes their order.
     */
    public static final int btnCheckOut = 2131230880;

    public static final int btnCheckoutTime = 2131230881;

    public static final int btnConsumable = 2131230882;

    public static final int btnDriverType = 2131230883;

    public static final int btnEdit = 2131230884;

    public static final int btnEditLeave = 2131230885;

    public static final int btnEditOld = 2131230886;

    public static final int btnError = 2131230887;

    public static final int btnErrorSubmit = 2131230888;

    public static final int btnExpectedOnRoadTime = 2131230889;

    public static final int btnGoToDash = 2131230890;

    public static final int btnGpsOdometer = 2131230891;

    public static final int btnHandover = 2131230892;

    public static final int btnLeaveCancel = 2131230893;

    public static final int btnLogin = 2131230894;

    /**
     * btnLoginWithOTP (2131230895) and btnLoginWithOtp (2131230896) are two fields whose names
     * differ only in letter case, so each has its own value. At the first difference 'T' (84)
     * meets 't' (116), which puts the uppercase spelling first.
     */
    public static final int btnLoginWithOTP = 2131230895;

    public static final int btnLoginWithOtp = 2131230896;

    public static final int btnLoginWithPassword = 2131230897;

    public static final int btnMedicinesAndConsumable = 2131230898;

    public static final int btnNext = 2131230899;

    public static final int btnNextPatient = 2131230900;

    public static final int btnNo = 2131230901;

    /**
     * btnOK at 2131230902 and btnOk at 2131230903 are separate constants one apart. A switch can
     * list both as case labels, and a value equal to one never matches the other.
     */
    public static final int btnOK = 2131230902;

    public static final int btnOk = 2131230903;

    public static final int btnOnRoadTime = 2131230904;

    public static final int btnOtherRoleType = 2131230905;

    public static final int btnParamedicType = 2131230906;

    public static final int btnProceed = 2131230907;

    public static final int btnReceivedTime = 2131230908;

    public static final int btnReject = 2131230909;

    public static final int btnRequestedTime = 2131230910;

    public static final int btnResendOTP = 2131230911;

    public static final int btnSelect = 2131230912;

    public static final int btnSelectHospital = 2131230913;

    public static final int btnSelectPatientAvailability = 2131230914;

    public static final int btnSetAtHospitalTime = 2131230915;

    public static final int btnSetAtSceneTime = 2131230916;

    public static final int btnSetBreakdownTime = 2131230917;

    public static final int btnSetFromSceneTime = 2131230918;

    public static final int btnSetHandoverTime = 2131230919;

    public static final int btnSetStartFromBaseTime = 2131230920;

    public static final int btnSetStartTime = 2131230921;

    public static final int btnSkip = 2131230922;

    public static final int btnStartAssessment = 2131230923;

    public static final int btnSubmit = 2131230924;

    public static final int btnSubmitClosureDetails = 2131230925;

    public static final int btnSubmitComplaintRequest = 2131230926;

    public static final int btnSubmitConsumableUnits = 2131230927;

    public static final int btnSubmitEquipmentRequest = 2131230928;

    public static final int btnSubmitHandoverIssue = 2131230929;

    public static final int btnSubmitLeaveRequest = 2131230930;

    public static final int btnSubmitMaintenanceRequest = 2131230931;

    public static final int btnSubmitStockRequest = 2131230932;

    public static final int btnTakepictureIncidentPhoto = 2131230933;

    public static final int btnTrainingTime = 2131230934;

    public static final int btnUploadStatus = 2131230935;

    public static final int btnVerify = 2131230936;

    public static final int btnVisitedTime = 2131230937;

    /**
     * Last btn name that goes on with an uppercase letter, at 2131230938. btn_submit_otp follows
     * at 2131230939 because '_' (95) sorts above every uppercase letter.
     */
    public static final int btnYes = 2131230938;

    public static final int btn_submit_otp = 2131230939;

    public static final int buttonPanel = 2131230940;

    public static final int cache_measures = 2131230941;

    /**
     * Opens 19 calendar fields, 2131230942 through 2131230960, in the text order of their names.
     * The gap to the picker field for the same event is not constant. calendarAcknowledge plus 764
     * is pickerAcknowledgeTime, but calendarFromSceneDate plus 764 is pickerHandoverTime
     * (2131231714), because the two runs hold different sets of names.
     */
    public static final int calendarAcknowledge = 2131230942;

    public static final int calendarAtHospitalDate = 2131230943;

    public static final int calendarAtSceneDate = 2131230944;

    public static final int calendarBackToBaseDate = 2131230945;

    public static final int calendarBreakdownDate = 2131230946;

    public static final int calendarCheckoutDate = 2131230947;

    public static final int calendarExpectedOnRoadDate = 2131230948;

    public static final int calendarFromDate = 2131230949;

    public static final int calendarFromSceneDate = 2131230950;

    public static final int calendarHandoverDate = 2131230951;

    public static final int calendarHospitalizedDate = 2131230952;

    public static final int calendarOnRoadDate = 2131230953;

    public static final int calendarRequestedDate = 2131230954;

    public static final int calendarStartFromBaseDate = 2131230955;

    public static final int calendarStockExpectedDate = 2131230956;

    public static final int calendarStockReceivedDate = 2131230957;

    public static final int calendarToDate = 2131230958;

    public static final int calendarTrainingDate = 2131230959;

    public static final int calendarVisitedDate = 2131230960;

    public static final int callMeasure = 2131230961;

    public static final int call_icon = 2131230962;

    public static final int camera_menu = 2131230963;

    public static final int cancel_action = 2131230964;

    public static final int cancel_button = 2131230965;

    /**
     * Begins 19 card fields, 2131230966 through 2131230984, each one above the last. cardTellaRio
     * at 2131230969 sits between cardApproved and cardCallerInfo, although its letters would sort
     * after cardRequestExpectedDate. In this run, a name's position among the names does not
     * predict its value.
     */
    public static final int cardAddressInfo = 2131230966;

    public static final int cardAmbulanceStatus = 2131230967;

    public static final int cardApproved = 2131230968;

    public static final int cardTellaRio = 2131230969;

    public static final int cardCallerInfo = 2131230970;

    public static final int cardCell = 2131230971;

    public static final int cardConsiousnessLevel = 2131230972;

    public static final int cardDispatched = 2131230973;

    public static final int cardDocument = 2131230974;

    public static final int cardDriverParater = 2131230975;

    public static final int cardHospitalDetails = 2131230976;

    public static final int cardLeave = 2131230977;

    public static final int cardOdometer = 2131230978;

    public static final int cardOnSceneDetails = 2131230979;

    public static final int cardOtherInfo = 2131230980;

    public static final int cardPaymentInfo = 2131230981;

    public static final int cardReasonDetails = 2131230982;

    public static final int cardReceived = 2131230983;

    public static final int cardRequestExpectedDate = 2131230984;

    public static final int carryVelocity = 2131230985;

    /**
     * cb_do_not_send_otp, cb_nb_userId and cb_send_otp take 2131230986 to 2131230988. The two
     * send-choice fields are not adjacent, because cb_nb_userId sorts between them ('d' below 'n'
     * below 's').
     */
    public static final int cb_do_not_send_otp = 2131230986;

    public static final int cb_nb_userId = 2131230987;

    public static final int cb_send_otp = 2131230988;

    /**
     * center, centerView, center_horizontal and center_vertical fill 2131230989 to 2131230992.
     * centerView comes before the underscore forms because 'V' (86) sorts below '_' (95).
     */
    public static final int center = 2131230989;

    public static final int centerView = 2131230990;

    public static final int center_horizontal = 2131230991;

    public static final int center_vertical = 2131230992;

    public static final int chain = 2131230993;

    public static final int chain2 = 2131230994;

    public static final int chains = 2131230995;

    public static final int checkbox = 2131230996;

    public static final int checked = 2131230997;

    /**
     * chip, chip1, chip2 and chip3 hold 2131230998 through 2131231001, so chip plus n equals chipn
     * for n from 1 to 3. chip_group follows at 2131231002 because '_' sorts above the digits.
     */
    public static final int chip = 2131230998;

    public static final int chip1 = 2131230999;

    public static final int chip2 = 2131231000;

    public static final int chip3 = 2131231001;

    public static final int chip_group = 2131231002;

    /**
     * Six chk fields run from 2131231003 to 2131231008. chkConsumableNonUnits comes before
     * chkConsumableUnits because 'N' (78) sorts below 'U' (85).
     */
    public static final int chkConsumableNonUnits = 2131231003;

    public static final int chkConsumableUnits = 2131231004;

    public static final int chkFire = 2131231005;

    public static final int chkInsurance = 2131231006;

    public static final int chkName = 2131231007;

    public static final int chkPolice = 2131231008;

    public static final int chronometer = 2131231009;

    public static final int circle_center = 2131231010;

    public static final int cl_hide_assist = 2131231011;

    public static final int cl_show_assist = 2131231012;

    public static final int clear_text = 2131231013;

    public static final int clip_horizontal = 2131231014;

    public static final int clip_vertical = 2131231015;

    public static final int clockwise = 2131231016;

    public static final int closest = 2131231017;

    public static final int collapseActionView = 2131231018;

    public static final int compatible = 2131231019;

    public static final int completedCallCell = 2131231020;

    public static final int compress = 2131231021;

    public static final int confirm_button = 2131231022;

    public static final int constraint = 2131231023;

    public static final int container = 2131231024;

    public static final int content = 2131231025;

    public static final int contentPanel = 2131231026;

    public static final int contiguous = 2131231027;

    public static final int continuousVelocity = 2131231028;

    public static final int coordinator = 2131231029;

    public static final int cos = 2131231030;

    public static final int counterclockwise = 2131231031;

    public static final int currentState = 2131231032;

    public static final int custom = 2131231033;

    public static final int customPanel = 2131231034;

    public static final int cut = 2131231035;

    public static final int dark = 2131231036;

    public static final int dashToolbar = 2131231037;

    public static final int dataBinding = 2131231038;

    public static final int date_picker_actions = 2131231039;

    public static final int decelerate = 2131231040;

    public static final int decelerateAndComplete = 2131231041;

    public static final int decor_content_parent = 2131231042;

    public static final int decorated_disabled = 2131231043;

    public static final int default_activity_button = 2131231044;

    public static final int defaults = 2131231045;

    public static final int deltaRelative = 2131231046;

    public static final int dependency_ordering = 2131231047;

    public static final int design_bottom_sheet = 2131231048;

    public static final int design_menu_item_action_area = 2131231049;

    public static final int design_menu_item_action_area_stub = 2131231050;

    public static final int design_menu_item_text = 2131231051;

    public static final int design_navigation_view = 2131231052;

    public static final int dialog_button = 2131231053;

    public static final int dimensions = 2131231054;

    public static final int direct = 2131231055;

    public static final int disableHome = 2131231056;

    public static final int disableIntraAutoTransition = 2131231057;

    public static final int disablePostScroll = 2131231058;

    public static final int disableScroll = 2131231059;

    public static final int disjoint = 2131231060;

    public static final int dragAnticlockwise = 2131231061;

    public static final int dragClockwise = 2131231062;

    public static final int dragDown = 2131231063;

    public static final int dragEnd = 2131231064;

    public static final int dragLeft = 2131231065;

    public static final int dragRight = 2131231066;

    public static final int dragStart = 2131231067;

    public static final int dragUp = 2131231068;

    /**
     * Starts 11 drawer names valued 2131231069 to 2131231079, with drawer_layout next at
     * 2131231080. drawerTellaRio at 2131231071 lies between drawerAttendance and drawerComplaint
     * rather than after drawerShare, where its letters would sort.
     */
    public static final int drawerAbout = 2131231069;

    public static final int drawerAttendance = 2131231070;

    public static final int drawerTellaRio = 2131231071;

    public static final int drawerComplaint = 2131231072;

    public static final int drawerCompletedCall = 2131231073;

    public static final int drawerFeedback = 2131231074;

    public static final int drawerLeaves = 2131231075;

    public static final int drawerLogout = 2131231076;

    public static final int drawerOdometer = 2131231077;

    public static final int drawerPolicy = 2131231078;

    public static final int drawerShare = 2131231079;

    public static final int drawer_layout = 2131231080;

    public static final int dropdown_menu = 2131231081;

    /**
     * Opens 83 fields named eTxt plus a word, valued 2131231082 through 2131231164. They come
     * before easeIn and every other name beginning 'ea', 'ed', 'el', 'en' or 'et', because the
     * uppercase 'T' (84) in second place sorts below any lowercase letter. The etxt family, with a
     * lowercase t, starts much later at 2131231186.
     */
    public static final int eTxtAcknowledge = 2131231082;

    public static final int eTxtAge = 2131231083;

    public static final int eTxtAllergy = 2131231084;

    public static final int eTxtAtHospital = 2131231085;

    public static final int eTxtAtScene = 2131231086;

    public static final int eTxtAyushmanId = 2131231087;

    public static final int eTxtBSL = 2131231088;

    public static final int eTxtBackToBase = 2131231089;

    public static final int eTxtBillNumber = 2131231090;

    public static final int eTxtBreakdownDate = 2131231091;

    public static final int eTxtBreathingRate = 2131231092;

    public static final int eTxtCardExpiryMonth = 2131231093;

    public static final int eTxtCardExpiryYear = 2131231094;

    public static final int eTxtCheckoutDateTime = 2131231095;

    public static final int eTxtCommunicationWithHospital = 2131231096;

    public static final int eTxtConsumableCounts = 2131231097;

    public static final int eTxtCorrectiveActionDateTime = 2131231098;

    public static final int eTxtDesc = 2131231099;

    /**
     * eTxtDiastolic (2131231100) and tilDaistolic (2131232082) spell the word differently, so a
     * text search for one spelling does not find the other. Their values are 982 apart with
     * nothing to link them.
     */
    public static final int eTxtDiastolic = 2131231100;

    public static final int eTxtDispatchQuantity = 2131231101;

    public static final int eTxtDriverOTP = 2131231102;

    public static final int eTxtEmsoOTP = 2131231103;

    public static final int eTxtErrorMessage = 2131231104;

    public static final int eTxtEstimateCost = 2131231105;

    public static final int eTxtEventIncident = 2131231106;

    public static final int eTxtExpOnRoadDate = 2131231107;

    public static final int eTxtExpectedDate = 2131231108;

    public static final int eTxtExpectedOnRoadDateTime = 2131231109;

    public static final int eTxtFirstName = 2131231110;

    public static final int eTxtFromDate = 2131231111;

    public static final int eTxtFromScene = 2131231112;

    public static final int eTxtHanover = 2131231113;

    public static final int eTxtHospitalAddress = 2131231114;

    public static final int eTxtHospitalName = 2131231115;

    public static final int eTxtHospitalPersonName = 2131231116;

    public static final int eTxtInverterIssue = 2131231117;

    public static final int eTxtLabourCost = 2131231118;

    public static final int eTxtLastName = 2131231119;

    public static final int eTxtLitesrPerMin = 2131231120;

    public static final int eTxtMedicineName = 2131231121;

    public static final int eTxtMedicinesCounts = 2131231122;

    public static final int eTxtMiddleName = 2131231123;

    public static final int eTxtMobileNumber = 2131231124;

    public static final int eTxtMobileNumberEmso = 2131231125;

    public static final int eTxtNumberOfDays = 2131231126;

    public static final int eTxtOTP = 2131231127;

    public static final int eTxtOffRoadDate = 2131231128;

    public static final int eTxtOnRoadDateTime = 2131231129;

    public static final int eTxtOnscenRemark = 2131231130;

    public static final int eTxtOpdNumber = 2131231131;

    public static final int eTxtOralIntake = 2131231132;

    public static final int eTxtOtherAccidentalType = 2131231133;

    public static final int eTxtOtherBreakdownType = 2131231134;

    public static final int eTxtOtherConsumable = 2131231135;

    public static final int eTxtOtherConsumableCount = 2131231136;

    public static final int eTxtOtherIntervention = 2131231137;

    public static final int eTxtOtherRemark = 2131231138;

    public static final int eTxtOxygenQuantity = 2131231139;

    public static final int eTxtOxygenSaturation = 2131231140;

    public static final int eTxtOxygenStation = 2131231141;

    public static final int eTxtPCFId = 2131231142;

    public static final int eTxtPassword = 2131231143;

    public static final int eTxtPasswordEmso = 2131231144;

    public static final int eTxtPaymentMode = 2131231145;

    public static final int eTxtPaymentModeOther = 2131231146;

    public static final int eTxtPulseRate = 2131231147;

    /**
     * eTxtReason (2131231148) and etxtReason (2131231243) differ only in the case of the second
     * character, yet they are 95 apart. Likewise eTxtRemark (2131231151) and etxtRemark
     * (2131231244) are 93 apart.
     */
    public static final int eTxtReason = 2131231148;

    public static final int eTxtReceivedDateTime = 2131231149;

    public static final int eTxtReceivedQuantity = 2131231150;

    public static final int eTxtRemark = 2131231151;

    public static final int eTxtRequestedDateTime = 2131231152;

    public static final int eTxtSelectRR = 2131231153;

    public static final int eTxtServiceName = 2131231154;

    public static final int eTxtStartFromBase = 2131231155;

    public static final int eTxtSystolic = 2131231156;

    public static final int eTxtTempreture = 2131231157;

    public static final int eTxtToDate = 2131231158;

    public static final int eTxtTotalAmount = 2131231159;

    public static final int eTxtTrainingDateTime = 2131231160;

    public static final int eTxtTyreModel = 2131231161;

    public static final int eTxtVehicleNumber = 2131231162;

    public static final int eTxtVisitedDateTime = 2131231163;

    public static final int eTxtVoucherNumber = 2131231164;

    /**
     * easeIn, easeInOut and easeOut (2131231165 to 2131231167) follow the eTxt run directly.
     * easeInOut comes after easeIn because a name that is a prefix of another sorts first.
     */
    public static final int easeIn = 2131231165;

    public static final int easeInOut = 2131231166;

    public static final int easeOut = 2131231167;

    public static final int east = 2131231168;

    public static final int easy_pay_toolbar = 2131231169;

    public static final int easy_pay_toolbar_tv = 2131231170;

    public static final int easypay_icon_iv = 2131231171;

    public static final int editCaseTypeOtherOption = 2131231172;

    public static final int editDialogTitle = 2131231173;

    public static final int editOtherOption = 2131231174;

    public static final int edit_query = 2131231175;

    public static final int edit_text_otp = 2131231176;

    public static final int elastic = 2131231177;

    public static final int end = 2131231178;

    public static final int endToStart = 2131231179;

    public static final int end_padder = 2131231180;

    public static final int enterAlways = 2131231181;

    public static final int enterAlwaysCollapsed = 2131231182;

    /**
     * et_nb_password, et_nb_root and et_nb_userIdCustomerId (2131231183 to 2131231185) come before
     * every etxt name, because '_' (95) after 'et' sorts below 'x' (120).
     */
    public static final int et_nb_password = 2131231183;

    public static final int et_nb_root = 2131231184;

    public static final int et_nb_userIdCustomerId = 2131231185;

    /**
     * Begins 79 etxt fields, 2131231186 through 2131231264, rising by one each in text order of
     * the names.
     */
    public static final int etxtAccidentalType = 2131231186;

    public static final int etxtAcknowledgeOdometer = 2131231187;

    public static final int etxtAgeType = 2131231188;

    public static final int etxtAmbNumber = 2131231189;

    public static final int etxtAmbStatus = 2131231190;

    public static final int etxtAmbType = 2131231191;

    public static final int etxtAtHospitalOdometer = 2131231192;

    public static final int etxtAtSceneOdometer = 2131231193;

    public static final int etxtBackToBaseOdometer = 2131231194;

    public static final int etxtBaseLocation = 2131231195;

    public static final int etxtBloodGroup = 2131231196;

    public static final int etxtBreakdownSeverity = 2131231197;

    public static final int etxtBreakdownType = 2131231198;

    public static final int etxtContactNumber = 2131231199;

    public static final int etxtCurrentOdometer = 2131231200;

    public static final int etxtCurrentStatus = 2131231201;

    public static final int etxtCylinder = 2131231202;

    public static final int etxtDesignation = 2131231203;

    public static final int etxtDistanceTravelled = 2131231204;

    public static final int etxtDistrict = 2131231205;

    public static final int etxtDistrictManager = 2131231206;

    public static final int etxtEmt = 2131231207;

    public static final int etxtEndOdometer = 2131231208;

    /**
     * Differs from etxtEndOdometer (2131231208) only by a trailing r and holds the next value,
     * 2131231209. Code that means one and types the other still compiles and reads the
     * neighbouring number.
     */
    public static final int etxtEndOdometerr = 2131231209;

    public static final int etxtEquSerialNumber = 2131231210;

    public static final int etxtEquipmentName = 2131231211;

    public static final int etxtEquipmentType = 2131231212;

    public static final int etxtFireOnScene = 2131231213;

    public static final int etxtFromSceneOdometer = 2131231214;

    public static final int etxtFuelAmount = 2131231215;

    public static final int etxtFuelFillingTypeRemark = 2131231216;

    public static final int etxtFuelQuantity = 2131231217;

    public static final int etxtFuelStationAddress = 2131231218;

    public static final int etxtFuelStationMobileNumber = 2131231219;

    public static final int etxtFuelStationName = 2131231220;

    public static final int etxtFuelStationOtherName = 2131231221;

    public static final int etxtFuelTotalAmount = 2131231222;

    public static final int etxtFuelVolume = 2131231223;

    public static final int etxtGender = 2131231224;

    public static final int etxtGpsOdometer = 2131231225;

    public static final int etxtHandoverOdometer = 2131231226;

    public static final int etxtInformedTo = 2131231227;

    public static final int etxtInformedToOther = 2131231228;

    public static final int etxtKMPL = 2131231229;

    public static final int etxtMaterialPartUsed = 2131231230;

    public static final int etxtNumberOfTrainees = 2131231231;

    public static final int etxtOffroadRemark = 2131231232;

    public static final int etxtOxygenAmount = 2131231233;

    public static final int etxtPendingReason = 2131231234;

    public static final int etxtPilot = 2131231235;

    public static final int etxtPlace = 2131231236;

    public static final int etxtPoliceOnScene = 2131231237;

    public static final int etxtPreviousBreakdownOdometer = 2131231238;

    public static final int etxtPreviousOdometer = 2131231239;

    public static final int etxtProblemObserved = 2131231240;

    public static final int etxtPurposeOfTraining = 2131231241;

    public static final int etxtPurposeOfVisit = 2131231242;

    public static final int etxtReason = 2131231243;

    public static final int etxtRemark = 2131231244;

    public static final int etxtSearchAmbulance = 2131231245;

    public static final int etxtSelectAmbulance = 2131231246;

    public static final int etxtSelectAmbulanceStatus = 2131231247;

    public static final int etxtServiceCenter = 2131231248;

    public static final int etxtShift = 2131231249;

    public static final int etxtShiftType = 2131231250;

    public static final int etxtStandardRemark = 2131231251;

    public static final int etxtStartFromBaseOdometer = 2131231252;

    public static final int etxtState = 2131231253;

    public static final int etxtSupervisorName = 2131231254;

    public static final int etxtTyreRemark = 2131231255;

    public static final int etxtTyreType = 2131231256;

    public static final int etxtUIDNumber = 2131231257;

    public static final int etxtUpdatedOdometer = 2131231258;

    public static final int etxtUserName = 2131231259;

    public static final int etxtVisitorAddress = 2131231260;

    public static final int etxtVisitorEmail = 2131231261;

    public static final int etxtVisitorName = 2131231262;

    public static final int etxtVisitorOrganisation = 2131231263;

    public static final int etxtWorkshopName = 2131231264;

    public static final int exitUntilCollapsed = 2131231265;

    public static final int expand_activities_button = 2131231266;

    public static final int expanded_menu = 2131231267;

    public static final int expectedDate = 2131231268;

    public static final int extNote = 2131231269;

    public static final int fade = 2131231270;

    public static final int feedbackRating = 2131231271;

    /**
     * fill, fillCenter, fillEnd, fillStart, fill_horizontal and fill_vertical run 2131231272 to
     * 2131231277. filled follows at 2131231278 because 'e' (101) outranks '_' (95). For example,
     * fill_horizontal is fill plus 4.
     */
    public static final int fill = 2131231272;

    public static final int fillCenter = 2131231273;

    public static final int fillEnd = 2131231274;

    public static final int fillStart = 2131231275;

    public static final int fill_horizontal = 2131231276;

    public static final int fill_vertical = 2131231277;

    public static final int filled = 2131231278;

    public static final int firstCell = 2131231279;

    public static final int fitCenter = 2131231280;

    public static final int fitEnd = 2131231281;

    public static final int fitStart = 2131231282;

    public static final int fitToContents = 2131231283;

    public static final int fixed = 2131231284;

    public static final int flip = 2131231285;

    public static final int floating = 2131231286;

    public static final int forever = 2131231287;

    /**
     * Nine frag fields run from 2131231288 through 2131231296. fragMelveRen at 2131231292 falls
     * between fragConsumable and fragDocument rather than after fragMedicines, where its letters
     * would sort, so value order in this run is not pure text order.
     */
    public static final int fragAssessment = 2131231288;

    public static final int fragAttendance = 2131231289;

    public static final int fragCompletedIncidents = 2131231290;

    public static final int fragConsumable = 2131231291;

    public static final int fragMelveRen = 2131231292;

    public static final int fragDocument = 2131231293;

    public static final int fragHandover = 2131231294;

    public static final int fragLaves = 2131231295;

    public static final int fragMedicines = 2131231296;

    /**
     * Comes after every frag name that goes on with an uppercase letter, at 2131231297, because
     * the 'm' after 'frag' sorts above any uppercase letter.
     */
    public static final int fragment_container_view_tag = 2131231297;

    public static final int frameAddImages = 2131231298;

    public static final int frameAddedImages = 2131231299;

    public static final int frameLayout = 2131231300;

    public static final int framePdfFragment = 2131231301;

    /**
     * The weekday names are scattered by text order: friday 2131231302, monday 2131231618,
     * saturday 2131231921, sunday 2131231992, thursday 2131232051, tuesday 2131232182, wednesday
     * 2131232604. A day cannot be computed as monday plus an offset; monday plus 1 is 2131231619,
     * the value of month.
     */
    public static final int friday = 2131231302;

    public static final int fromBottom = 2131231303;

    public static final int frost = 2131231304;

    public static final int fuelFillingRemark = 2131231305;

    public static final int gallery_menu = 2131231306;

    public static final int ghost_view = 2131231307;

    public static final int ghost_view_holder = 2131231308;

    public static final int give_us_a_review_landmine_button =
            2131231309;

    public static final int give_us_a_review_landmine_main_layout =
            2131231310;

    public static final int give_us_a_review_landmine_text_1 =
            2131231311;

    public static final int give_us_a_review_landmine_text_2 =
            2131231312;

    public static final int glide_custom_view_target_tag = 2131231313;

    public static final int gone = 2131231314;

    public static final int graph = 2131231315;

    public static final int graph_wrap = 2131231316;

    public static final int group_divider = 2131231317;

    public static final int grouping = 2131231318;

    public static final int groups = 2131231319;

    public static final int guideline = 2131231320;

    /**
     * hand_SkinTypeList (2131231321) and skinTypeList (2131231959) are different fields, 638
     * apart. The first sorts among the h names because of its prefix.
     */
    public static final int hand_SkinTypeList = 2131231321;

    public static final int hardware = 2131231322;

    public static final int header = 2131231323;

    /**
     * headerTitle (2131231324) and header_title (2131231325) are neighbouring but separate
     * constants. 'T' (84) sorts below '_' (95), which puts the camel-case spelling first.
     */
    public static final int headerTitle = 2131231324;

    public static final int header_title = 2131231325;

    public static final int hideable = 2131231326;

    public static final int home = 2131231327;

    public static final int homeAsUp = 2131231328;

    public static final int honorRequest = 2131231329;

    /**
     * horizontal (2131231330) and vertical (2131232581) have unrelated values, as do
     * horizontal_only and vertical_only, one above each. Code that flips between the two has to
     * name both fields.
     */
    public static final int horizontal = 2131231330;

    public static final int horizontal_only = 2131231331;

    public static final int icon = 2131231332;

    public static final int icon_group = 2131231333;

    public static final int icon_only = 2131231334;

    public static final int ifRoom = 2131231335;

    public static final int ignore = 2131231336;

    public static final int ignoreRequest = 2131231337;

    public static final int image = 2131231338;

    /**
     * imageView and imageView2 hold 2131231339 and 2131231340. The digit-suffixed name sorts
     * second because the bare name is its prefix.
     */
    public static final int imageView = 2131231339;

    public static final int imageView2 = 2131231340;

    /**
     * Starts 88 img names that go on with an uppercase letter, 2131231341 through 2131231428. The
     * img_ names and imgbreakdown follow up to 2131231433. imgTellaRio at 2131231346 sits among
     * the B and C names, and imgObdeMex at 2131231409 sits just below imgUploadDocument, so both
     * break the text order.
     */
    public static final int imgAccidental = 2131231341;

    public static final int imgAction = 2131231342;

    public static final int imgBackArrow = 2131231343;

    public static final int imgBanner = 2131231344;

    public static final int imgBreakdownDate = 2131231345;

    public static final int imgTellaRio = 2131231346;

    public static final int imgContactCaller = 2131231347;

    public static final int imgDashboardFeature = 2131231348;

    public static final int imgDocumentIcon = 2131231349;

    public static final int imgEdit = 2131231350;

    public static final int imgEditAcknowledge = 2131231351;

    public static final int imgEditAtHospital = 2131231352;

    public static final int imgEditBackToBase = 2131231353;

    public static final int imgEditCheckoutDateTime = 2131231354;

    public static final int imgEditExpectedDate = 2131231355;

    public static final int imgEditExpectedOnRoadDateTime = 2131231356;

    public static final int imgEditFromDate = 2131231357;

    public static final int imgEditFromScene = 2131231358;

    public static final int imgEditHandover = 2131231359;

    public static final int imgEditOnRoadDateTime = 2131231360;

    public static final int imgEditReceivedDateTime = 2131231361;

    public static final int imgEditRequestedDateTime = 2131231362;

    public static final int imgEditStartAtScene = 2131231363;

    public static final int imgEditStartFromBase = 2131231364;

    public static final int imgEditToDate = 2131231365;

    public static final int imgEditTrainingDateTime = 2131231366;

    public static final int imgEditVisitedDateTime = 2131231367;

    public static final int imgFacebook = 2131231368;

    public static final int imgFuelFilling = 2131231369;

    public static final int imgHospitalSelected = 2131231370;

    public static final int imgJaes = 2131231371;

    public static final int imgLocation = 2131231372;

    public static final int imgLogo = 2131231373;

    public static final int imgLogo1 = 2131231374;

    public static final int imgMPMinister = 2131231375;

    /**
     * Here the No and Yes variants are adjacent, 2131231376 and 2131231377, because the choice
     * word ends the name. In the imgNo and imgYes families it starts the name, which puts matching
     * pairs 33 apart instead.
     */
    public static final int imgMedicalAdviceGivenNo = 2131231376;

    public static final int imgMedicalAdviceGivenYes = 2131231377;

    public static final int imgNavLogo = 2131231378;

    public static final int imgNhm = 2131231379;

    public static final int imgNhmLogo = 2131231380;

    /**
     * First of 14 imgNo names, 2131231381 through 2131231394. Each has an imgYes partner with the
     * same ending, exactly 33 higher; for example imgNoPulse is 2131231388 and imgYesPulse is
     * 2131231421. The 33 is the 14 imgNo names plus the 19 img names that sort between the two
     * families.
     */
    public static final int imgNo = 2131231381;

    public static final int imgNoCapilary = 2131231382;

    public static final int imgNoCardiacArrest = 2131231383;

    public static final int imgNoGreater = 2131231384;

    public static final int imgNoMedication = 2131231385;

    public static final int imgNoOxygenTheropy = 2131231386;

    public static final int imgNoPositionOfAirway = 2131231387;

    public static final int imgNoPulse = 2131231388;

    public static final int imgNoScoopStrecher = 2131231389;

    public static final int imgNoSpinBoard = 2131231390;

    public static final int imgNoStretcher = 2131231391;

    public static final int imgNoSuction = 2131231392;

    public static final int imgNoVentilationSupport = 2131231393;

    public static final int imgNoWheelChair = 2131231394;

    public static final int imgOnRoadOffRoad = 2131231395;

    public static final int imgOtherSelected = 2131231396;

    public static final int imgOxygenFilling = 2131231397;

    public static final int imgPage = 2131231398;

    public static final int imgPreventive = 2131231399;

    /**
     * imgReport and imgReport1 through imgReport4 take 2131231400 to 2131231404, so imgReport plus
     * n is imgReportn for n from 1 to 4. imgReportOdometer at 2131231405 comes after the digits
     * because 'O' (79) sorts above '4' (52).
     */
    public static final int imgReport = 2131231400;

    public static final int imgReport1 = 2131231401;

    public static final int imgReport2 = 2131231402;

    public static final int imgReport3 = 2131231403;

    public static final int imgReport4 = 2131231404;

    public static final int imgReportOdometer = 2131231405;

    public static final int imgSearch = 2131231406;

    public static final int imgSelected = 2131231407;

    public static final int imgTwitter = 2131231408;

    public static final int imgObdeMex = 2131231409;

    public static final int imgUploadDocument = 2131231410;

    public static final int imgUploaded = 2131231411;

    public static final int imgView = 2131231412;

    public static final int imgViewDocument = 2131231413;

    /**
     * Begins the 14 imgYes fields, 2131231414 through 2131231427. imgYesWheelChair is
     * imgNoWheelChair plus 33, the same step as every other pair.
     */
    public static final int imgYes = 2131231414;

    public static final int imgYesCapilary = 2131231415;

    public static final int imgYesCardiacArrest = 2131231416;

    public static final int imgYesGreater = 2131231417;

    public static final int imgYesMedication = 2131231418;

    public static final int imgYesOxygenTheropy = 2131231419;

    public static final int imgYesPositionOfAirway = 2131231420;

    public static final int imgYesPulse = 2131231421;

    public static final int imgYesScoopStrecher = 2131231422;

    public static final int imgYesSpinBoard = 2131231423;

    public static final int imgYesStretcher = 2131231424;

    public static final int imgYesSuction = 2131231425;

    public static final int imgYesVentilationSupport = 2131231426;

    public static final int imgYesWheelChair = 2131231427;

    public static final int imgYouTube = 2131231428;

    public static final int img_hide_assist = 2131231429;

    public static final int img_paytm_assist_banner = 2131231430;

    public static final int img_pwd_show = 2131231431;

    public static final int img_show_assist = 2131231432;

    /**
     * imgbreakdown (2131231433) and imgBreakdownDate (2131231345) are distinct fields. The
     * lowercase b puts imgbreakdown after all the img_ names, 88 values higher.
     */
    public static final int imgbreakdown = 2131231433;

    public static final int immediateStop = 2131231434;

    public static final int included = 2131231435;

    public static final int info = 2131231436;

    /**
     * initial_TilSelectRR (2131231437), tilSelectRR (2131232141) and eTxtSelectRR (2131231153) are
     * three separate constants. Nothing in their values ties them together.
     */
    public static final int initial_TilSelectRR = 2131231437;

    public static final int invisible = 2131231438;

    public static final int inward = 2131231439;

    public static final int italic = 2131231440;

    public static final int item_text = 2131231441;

    public static final int item_touch_helper_previous_elevation = 2131231442;

    public static final int ivQrCode = 2131231443;

    public static final int jumpToEnd = 2131231444;

    public static final int jumpToStart = 2131231445;

    public static final int labeled = 2131231446;

    /**
     * Nine lay fields from 2131231447 to 2131231455 come before layout at 2131231456, because an
     * uppercase fourth character sorts below 'o'. The layout names then run up to 2131231480.
     */
    public static final int layAmbulanceLoc = 2131231447;

    public static final int layAmbulanceNumber = 2131231448;

    public static final int layAmbulanceStatus = 2131231449;

    public static final int layButtons = 2131231450;

    public static final int layCommon = 2131231451;

    public static final int layDate = 2131231452;

    public static final int layDistrict = 2131231453;

    public static final int layRequestNumber = 2131231454;

    public static final int layStandardRemark = 2131231455;

    public static final int layout = 2131231456;

    public static final int layoutAmbOffRoad = 2131231457;

    public static final int layoutAmbulanceStatus = 2131231458;

    public static final int layoutApprovedCost = 2131231459;

    public static final int layoutAssignedCalls = 2131231460;

    public static final int layoutAttendanceDetails = 2131231461;

    public static final int layoutBottom = 2131231462;

    public static final int layoutBreakdownParts = 2131231463;

    public static final int layoutCompletedStatus = 2131231464;

    public static final int layoutDetails = 2131231465;

    public static final int layoutDriver = 2131231466;

    public static final int layoutEstimatedCost = 2131231467;

    public static final int layoutFromDate = 2131231468;

    public static final int layoutHeader = 2131231469;

    public static final int layoutIncidentAcceptReject = 2131231470;

    public static final int layoutLateAtScene = 2131231471;

    public static final int layoutList = 2131231472;

    public static final int layoutMoreFilter = 2131231473;

    public static final int layoutParamedic = 2131231474;

    public static final int layoutPendingStatus = 2131231475;

    public static final int layoutRejected = 2131231476;

    public static final int layoutSelectAmbulance = 2131231477;

    public static final int layoutToDate = 2131231478;

    public static final int layoutUnderObservation = 2131231479;

    public static final int layout_netbanking = 2131231480;

    /**
     * lbIncidentStatus (2131231481) comes before every lbl name, because after 'lb' the uppercase
     * 'I' sorts below 'l'. The 18 lbl fields follow, up to lblSelect at 2131231499.
     */
    public static final int lbIncidentStatus = 2131231481;

    public static final int lblAddConsumable = 2131231482;

    public static final int lblAddMedicines = 2131231483;

    public static final int lblAddressInfo = 2131231484;

    public static final int lblCallerInfo = 2131231485;

    public static final int lblCallernName = 2131231486;

    public static final int lblChiefComplaint = 2131231487;

    public static final int lblConsumableCount = 2131231488;

    public static final int lblConsumableUnit = 2131231489;

    public static final int lblDateTime = 2131231490;

    public static final int lblDriverName = 2131231491;

    public static final int lblEventTime = 2131231492;

    public static final int lblIncidentDate = 2131231493;

    public static final int lblIncidentId = 2131231494;

    public static final int lblMedicinesCount = 2131231495;

    public static final int lblMedicinesUnit = 2131231496;

    public static final int lblOther = 2131231497;

    public static final int lblParamedicName = 2131231498;

    public static final int lblSelect = 2131231499;

    public static final int left = 2131231500;

    public static final int leftToRight = 2131231501;

    public static final int legacy = 2131231502;

    public static final int light = 2131231503;

    public static final int linLayInfo = 2131231504;

    public static final int linLytImages = 2131231505;

    public static final int linLytMessage = 2131231506;

    public static final int linLytVideo = 2131231507;

    public static final int line1 = 2131231508;

    public static final int line3 = 2131231509;

    public static final int linear = 2131231510;

    public static final int listMode = 2131231511;

    public static final int list_item = 2131231512;

    public static final int ll_nb_login = 2131231513;

    public static final int ll_nb_root_container = 2131231514;

    public static final int ll_nb_user_id_Selector = 2131231515;

    public static final int lottie_layer_name = 2131231516;

    /**
     * Opens 70 lyt fields, 2131231517 through 2131231586. lytWelreTec at 2131231537 lies between
     * lytCancel and lytConfirmButton, and lytObdeMex at 2131231582 lies between lytSubmit and
     * lytVideo, so a few names here are not where text order would place them.
     */
    public static final int lytAccidental = 2131231517;

    public static final int lytAcknowledge = 2131231518;

    public static final int lytAction = 2131231519;

    public static final int lytActionButtons = 2131231520;

    public static final int lytActions = 2131231521;

    public static final int lytAll = 2131231522;

    public static final int lytAmbulanceAttendees = 2131231523;

    public static final int lytAmbulanceManagement = 2131231524;

    public static final int lytAmbulanceOdometer = 2131231525;

    public static final int lytAmbulanceStatus = 2131231526;

    public static final int lytAmbulanceStatusAbendoned = 2131231527;

    public static final int lytAmbulanceStatusAcknowledge = 2131231528;

    public static final int lytApplyLeave = 2131231529;

    public static final int lytApproveLeave = 2131231530;

    public static final int lytAssignedCalls = 2131231531;

    public static final int lytBackToBase = 2131231532;

    public static final int lytBottom = 2131231533;

    public static final int lytBreakdown = 2131231534;

    public static final int lytBreakdownDate = 2131231535;

    public static final int lytCancel = 2131231536;

    public static final int lytWelreTec = 2131231537;

    public static final int lytConfirmButton = 2131231538;

    public static final int lytConsumableNonUnit = 2131231539;

    public static final int lytConsumableUnit = 2131231540;

    public static final int lytCurrentOdometer = 2131231541;

    public static final int lytDemosAndTraining = 2131231542;

    public static final int lytDisplayCalls = 2131231543;

    public static final int lytDistrictManager = 2131231544;

    public static final int lytEndOdometer = 2131231545;

    public static final int lytEquipment = 2131231546;

    public static final int lytEquipmentManagement = 2131231547;

    public static final int lytError = 2131231548;

    public static final int lytFilling = 2131231549;

    public static final int lytFooter = 2131231550;

    public static final int lytFromScene = 2131231551;

    public static final int lytFuelFilling = 2131231552;

    public static final int lytGovernment = 2131231553;

    public static final int lytHandover = 2131231554;

    public static final int lytHandoverDateTime = 2131231555;

    public static final int lytImages = 2131231556;

    public static final int lytInformedTo = 2131231557;

    public static final int lytMaintenanceType = 2131231558;

    public static final int lytMasterList = 2131231559;

    public static final int lytMedicineNonUnit = 2131231560;

    public static final int lytMedicineUnit = 2131231561;

    public static final int lytNo = 2131231562;

    public static final int lytOnRoadOffRoad = 2131231563;

    public static final int lytOxygenFilling = 2131231564;

    public static final int lytOxygenFuelFilling = 2131231565;

    public static final int lytParent = 2131231566;

    public static final int lytPreventive = 2131231567;

    public static final int lytPrivate = 2131231568;

    public static final int lytProgress = 2131231569;

    public static final int lytReachUs = 2131231570;

    public static final int lytRemark = 2131231571;

    public static final int lytReportAdded = 2131231572;

    public static final int lytRequestedDate = 2131231573;

    public static final int lytStandardRemark = 2131231574;

    public static final int lytStarAtHospital = 2131231575;

    public static final int lytStarAtHospitalDateTime = 2131231576;

    public static final int lytStarAtScene = 2131231577;

    public static final int lytStarFromBase = 2131231578;

    public static final int lytStatus = 2131231579;

    public static final int lytStockManagement = 2131231580;

    public static final int lytSubmit = 2131231581;

    public static final int lytObdeMex = 2131231582;

    public static final int lytVideo = 2131231583;

    public static final int lytViewLeave = 2131231584;

    public static final int lytVisitorsUpdate = 2131231585;

    public static final int lytYes = 2131231586;

    /**
     * main and mainMenu hold 2131231587 and 2131231588. The next 41 values, 2131231589 through
     * 2131231629, are not declared next. The mtrl names that follow start at 2131231630, and the
     * skipped values appear further down, from masked through msgVideoView.
     */
    public static final int main = 2131231587;

    public static final int mainMenu = 2131231588;

    /**
     * Starts 23 mtrl fields valued 2131231630 through 2131231652. They are declared ahead of
     * mqMessages, msgVideoView and the masked-to-motion_base block, even though those carry lower
     * values. Reading values by declaration position gives the wrong number here: this field is 42
     * above mainMenu, not 1.
     */
    public static final int mtrl_anchor_parent = 2131231630;

    public static final int mtrl_calendar_day_selector_frame =
            2131231631;

    public static final int mtrl_calendar_days_of_week = 2131231632;

    public static final int mtrl_calendar_frame = 2131231633;

    public static final int mtrl_calendar_main_pane = 2131231634;

    public static final int mtrl_calendar_months = 2131231635;

    public static final int mtrl_calendar_selection_frame = 2131231636;

    public static final int mtrl_calendar_text_input_frame = 2131231637;

    public static final int mtrl_calendar_year_selector_frame =
            2131231638;

    public static final int mtrl_card_checked_layer_id = 2131231639;

    public static final int mtrl_child_content_container = 2131231640;

    public static final int mtrl_internal_children_alpha_tag = 2131231641;

    public static final int mtrl_motion_snapshot_view = 2131231642;

    public static final int mtrl_picker_fullscreen = 2131231643;

    public static final int mtrl_picker_header = 2131231644;

    public static final int mtrl_picker_header_selection_text = 2131231645;

    public static final int mtrl_picker_header_title_and_selection =
            2131231646;

    public static final int mtrl_picker_header_toggle = 2131231647;

    public static final int mtrl_picker_text_input_date = 2131231648;

    public static final int mtrl_picker_text_input_range_end =
            2131231649;

    public static final int mtrl_picker_text_input_range_start =
            2131231650;

    public static final int mtrl_picker_title_text = 2131231651;

    public static final int mtrl_view_tag_bottom_padding = 2131231652;

    /**
     * mqMessages (2131231628) and msgVideoView (2131231629) fall below every mtrl value even
     * though they are declared after them. By value they continue right after motion_base, which
     * holds 2131231627.
     */
    public static final int mqMessages = 2131231628;

    public static final int msgVideoView = 2131231629;

    /**
     * multiple and multiply pick up the climb from mtrl_view_tag_bottom_padding (2131231652) at
     * 2131231653 and 2131231654, and navDashboard continues at 2131231655. The navigation_bar
     * names that carry on from navDashboard are declared only after motion_base.
     */
    public static final int multiple = 2131231653;

    public static final int multiply = 2131231654;

    public static final int navDashboard = 2131231655;

    /**
     * Drops back to 2131231589, one above mainMenu. It begins a block of 39 fields, masked through
     * motion_base, that fills 2131231589 to 2131231627. Inside the block, values again rise by one
     * per declaration.
     */
    public static final int masked = 2131231589;

    public static final int match_constraint = 2131231590;

    public static final int match_parent = 2131231591;

    /**
     * Begins 19 material_ fields, 2131231592 through 2131231610. material_clock_period_am_button
     * and material_clock_period_pm_button are one apart, 2131231595 and 2131231596, in the order
     * 'a' then 'p'.
     */
    public static final int material_clock_display = 2131231592;

    public static final int material_clock_face = 2131231593;

    public static final int material_clock_hand = 2131231594;

    public static final int material_clock_period_am_button =
            2131231595;

    public static final int material_clock_period_pm_button =
            2131231596;

    public static final int material_clock_period_toggle = 2131231597;

    public static final int material_hour_text_input = 2131231598;

    public static final int material_hour_tv = 2131231599;

    public static final int material_label = 2131231600;

    public static final int material_minute_text_input = 2131231601;

    public static final int material_minute_tv = 2131231602;

    public static final int material_textinput_timepicker =
            2131231603;

    public static final int material_timepicker_cancel_button =
            2131231604;

    public static final int material_timepicker_container =
            2131231605;

    public static final int material_timepicker_edit_text =
            2131231606;

    public static final int material_timepicker_mode_button =
            2131231607;

    public static final int material_timepicker_ok_button =
            2131231608;

    public static final int material_timepicker_view = 2131231609;

    public static final int material_value_index = 2131231610;

    public static final int mcv_pager = 2131231611;

    public static final int media_actions = 2131231612;

    public static final int menuComplaintFilter = 2131231613;

    public static final int menuPatientCount = 2131231614;

    public static final int message = 2131231615;

    public static final int middle = 2131231616;

    public static final int mini = 2131231617;

    public static final int monday = 2131231618;

    /**
     * month, month_grid, month_name, the four month_navigation fields and month_title take
     * 2131231619 through 2131231626. month_navigation_next (2131231624) is below
     * month_navigation_previous (2131231625) because 'n' sorts before 'p'.
     */
    public static final int month = 2131231619;

    public static final int month_grid = 2131231620;

    public static final int month_name = 2131231621;

    public static final int month_navigation_bar = 2131231622;

    public static final int month_navigation_fragment_toggle = 2131231623;

    public static final int month_navigation_next = 2131231624;

    public static final int month_navigation_previous = 2131231625;

    public static final int month_title = 2131231626;

    /**
     * Highest value in the block that began at masked, 2131231627. The next declaration,
     * navigation_bar_item_active_indicator_view, jumps to 2131231656, continuing from navDashboard
     * rather than from this field.
     */
    public static final int motion_base = 2131231627;

    public static final int navigation_bar_item_active_indicator_view =
            2131231656;

    public static final int navigation_bar_item_icon_container =
            2131231657;

    public static final int navigation_bar_item_icon_view =
            2131231658;

    public static final int navigation_bar_item_labels_group =
            2131231659;

    public static final int navigation_bar_item_large_label_view =
            2131231660;

    public static final int navigation_bar_item_small_label_view =
            2131231661;

    public static final int navigation_header_container = 2131231662;

    public static final int nb_bt_submit = 2131231663;

    public static final int nb_image_bt_next = 2131231664;

    public static final int nb_image_bt_previous = 2131231665;

    public static final int never = 2131231666;

    public static final int neverCompleteToEnd = 2131231667;

    public static final int neverCompleteToStart = 2131231668;

    public static final int next = 2131231669;

    public static final int noScroll = 2131231670;

    public static final int noState = 2131231671;

    public static final int none = 2131231672;

    public static final int normal = 2131231673;

    /**
     * The compass names are spread out by text order: east 2131231168, north 2131231674, south
     * 2131231968, west 2131232606. No fixed offset leads from one to another.
     */
    public static final int north = 2131231674;

    public static final int notification_background = 2131231675;

    public static final int notification_main_column = 2131231676;

    public static final int notification_main_column_container = 2131231677;

    /**
     * off (2131231678) and on (2131231679) are adjacent. off comes first because 'f' (102) sorts
     * below 'n' (110) at the second character.
     */
    public static final int off = 2131231678;

    public static final int on = 2131231679;

    public static final int onAttachStateChangeListener = 2131231680;

    public static final int onDateChanged = 2131231681;

    public static final int onInterceptTouchReturnSwipe = 2131231682;

    public static final int otherHospital = 2131231683;

    public static final int otherHospitalDetails = 2131231684;

    public static final int otherInjuryMatrix = 2131231685;

    public static final int other_months = 2131231686;

    public static final int otpHelper = 2131231687;

    public static final int out_of_range = 2131231688;

    public static final int outline = 2131231689;

    public static final int outward = 2131231690;

    public static final int overshoot = 2131231691;

    public static final int packed = 2131231692;

    public static final int parallax = 2131231693;

    /**
     * parent, parentPanel, parentRelative and parent_matrix take 2131231694 to 2131231697. After
     * 'parent', the characters 'P' (80), 'R' (82) and '_' (95) set the order, and the bare name
     * comes first as their common prefix.
     */
    public static final int parent = 2131231694;

    public static final int parentPanel = 2131231695;

    public static final int parentRelative = 2131231696;

    public static final int parent_matrix = 2131231697;

    public static final int password_toggle = 2131231698;

    public static final int path = 2131231699;

    public static final int pathRelative = 2131231700;

    public static final int patientAge = 2131231701;

    public static final int patientName = 2131231702;

    public static final int peekHeight = 2131231703;

    public static final int percent = 2131231704;

    public static final int performance = 2131231705;

    /**
     * Begins 19 picker fields, 2131231706 through 2131231724. pickerHours, pickerMeridian and
     * pickerMinutes (2131231715 to 2131231717) sit in the middle of the event-named pickers rather
     * than in a group of their own, because they sort between pickerHandoverTime and
     * pickerOnRoadTime.
     */
    public static final int pickerAcknowledgeTime = 2131231706;

    public static final int pickerAtHospitalTime = 2131231707;

    public static final int pickerAtSceneTime = 2131231708;

    public static final int pickerBackToBaseTime = 2131231709;

    public static final int pickerBreakdownTime = 2131231710;

    public static final int pickerCheckoutTime = 2131231711;

    public static final int pickerExpectedOnRoadTime = 2131231712;

    public static final int pickerFromSceneTime = 2131231713;

    public static final int pickerHandoverTime = 2131231714;

    public static final int pickerHours = 2131231715;

    public static final int pickerMeridian = 2131231716;

    public static final int pickerMinutes = 2131231717;

    public static final int pickerOnRoadTime = 2131231718;

    public static final int pickerReceivedTime = 2131231719;

    public static final int pickerRequestedTime = 2131231720;

    public static final int pickerStartFromBaseTime = 2131231721;

    public static final int pickerStartTime = 2131231722;

    public static final int pickerTrainingTime = 2131231723;

    public static final int pickerVisitedTime = 2131231724;

    public static final int pin = 2131231725;

    public static final int popIn = 2131231726;

    public static final int position = 2131231727;

    public static final int postLayout = 2131231728;

    public static final int previous = 2131231729;

    /**
     * Opens 33 fields that run up to progress_horizontal at 2131231762. progress_circular and
     * progress_horizontal come last (2131231761, 2131231762) because '_' sorts above the uppercase
     * letters that follow 'progress' in the other names.
     */
    public static final int progress = 2131231730;

    public static final int progressAssesssment = 2131231731;

    public static final int progressAttendance = 2131231732;

    public static final int progressBar1 = 2131231733;

    public static final int progressConsumable = 2131231734;

    public static final int progressDashboard = 2131231735;

    public static final int progressDetails = 2131231736;

    public static final int progressDocument = 2131231737;

    public static final int progressDriverParamedic = 2131231738;

    public static final int progressExit = 2131231739;

    public static final int progressFeedback = 2131231740;

    public static final int progressFetchDetails = 2131231741;

    public static final int progressGetDetails = 2131231742;

    public static final int progressHandover = 2131231743;

    public static final int progressHospital = 2131231744;

    public static final int progressHospitalDetails = 2131231745;

    public static final int progressIncidentDetails = 2131231746;

    public static final int progressLaunch = 2131231747;

    public static final int progressLeave = 2131231748;

    public static final int progressLeaveUpdate = 2131231749;

    public static final int progressLogin = 2131231750;

    public static final int progressMedicines = 2131231751;

    public static final int progressOTP = 2131231752;

    public static final int progressOffRoadStatus = 2131231753;

    public static final int progressPassword = 2131231754;

    public static final int progressPatientDetails = 2131231755;

    public static final int progressPolicy = 2131231756;

    public static final int progressProceed = 2131231757;

    public static final int progressStatus = 2131231758;

    public static final int progressStockRequest = 2131231759;

    public static final int progressSubmitDetails = 2131231760;

    public static final int progress_circular = 2131231761;

    public static final int progress_horizontal = 2131231762;

    /**
     * Eight fields beginning rBtb or rBtn span 2131231763 to 2131231770, with rBtb first because
     * 'b' (98) sorts below 'n' (110). The rGroup names follow from 2131231771, then radio and the
     * radioGroup names, because uppercase 'B' and 'G' sort below lowercase 'a'.
     */
    public static final int rBtbAvailable = 2131231763;

    public static final int rBtbFemale = 2131231764;

    public static final int rBtbMale = 2131231765;

    public static final int rBtbOther = 2131231766;

    public static final int rBtbPending = 2131231767;

    public static final int rBtnDays = 2131231768;

    public static final int rBtnMonth = 2131231769;

    public static final int rBtnYear = 2131231770;

    public static final int rGroupAirway = 2131231771;

    public static final int rGroupBrachial = 2131231772;

    public static final int rGroupBreathing = 2131231773;

    public static final int rGroupCardit = 2131231774;

    public static final int rGroupFuelFilling = 2131231775;

    public static final int rGroupGender = 2131231776;

    public static final int rGroupRadial = 2131231777;

    public static final int rGroupStatus = 2131231778;

    public static final int rGroupType = 2131231779;

    public static final int radio = 2131231780;

    /**
     * The radioGroup fields run 2131231781 to 2131231789. radioTowingRequiredNo and
     * radioTowingRequiredYes follow at 2131231790 and 2131231791, after the group names, because
     * 'T' sorts above 'G'.
     */
    public static final int radioGroupAccSeverity = 2131231781;

    public static final int radioGroupBrSeverity = 2131231782;

    public static final int radioGroupDamageExtent = 2131231783;

    public static final int radioGroupFireOnScene = 2131231784;

    public static final int radioGroupOffRoadAmb = 2131231785;

    public static final int radioGroupPoliceOnScene = 2131231786;

    public static final int radioGroupQualityCheck = 2131231787;

    public static final int radioGroupScheduleService = 2131231788;

    public static final int radioGroupTowingRequired = 2131231789;

    public static final int radioTowingRequiredNo = 2131231790;

    public static final int radioTowingRequiredYes = 2131231791;

    public static final int range = 2131231792;

    public static final int ratio = 2131231793;

    /**
     * The rbBtn No and Yes pairs sit one apart with No first, as in rbBtnConsumableNo (2131231794)
     * and rbBtnConsumableYes (2131231795). rbBtnHandoverDutyYes (2131231800) and rbBtnHandoverNo
     * (2131231801) reverse this, Yes first, because the names part at 'D' against 'N' before the
     * choice word.
     */
    public static final int rbBtnConsumableNo = 2131231794;

    public static final int rbBtnConsumableYes = 2131231795;

    public static final int rbBtnCylinderNo = 2131231796;

    public static final int rbBtnCylinderYes = 2131231797;

    public static final int rbBtnEquipmentNo = 2131231798;

    public static final int rbBtnEquipmentYes = 2131231799;

    public static final int rbBtnHandoverDutyYes = 2131231800;

    public static final int rbBtnHandoverNo = 2131231801;

    public static final int rbBtnTakePictureNo = 2131231802;

    public static final int rbBtnTakePictureYes = 2131231803;

    /**
     * rbtnWithCase and rbtnWithoutCase (2131231804, 2131231805) come after all the rbBtn names,
     * because a lowercase 't' outranks an uppercase 'B' as the third character.
     */
    public static final int rbtnWithCase = 2131231804;

    public static final int rbtnWithoutCase = 2131231805;

    /**
     * Starts 33 rd fields, 2131231806 through 2131231838. rdBtnNo and rdBtnYes (2131231818,
     * 2131231819) and the rdGroup fields (2131231828 to 2131231832) are mixed in with the
     * event-named buttons rather than grouped apart, since each name takes its place by its
     * letters alone.
     */
    public static final int rdAccSeverityMajor = 2131231806;

    public static final int rdAccSeverityMinor = 2131231807;

    public static final int rdAirwayCompromised = 2131231808;

    public static final int rdAirwayOpen = 2131231809;

    public static final int rdAmbOffRoadNo = 2131231810;

    public static final int rdAmbOffRoadYes = 2131231811;

    public static final int rdBrSeverityMajor = 2131231812;

    public static final int rdBrachialAbsent = 2131231813;

    public static final int rdBrachialPresent = 2131231814;

    public static final int rdBreathingAbsent = 2131231815;

    public static final int rdBreathingCompromised = 2131231816;

    public static final int rdBreathingPresent = 2131231817;

    public static final int rdBtnNo = 2131231818;

    public static final int rdBtnYes = 2131231819;

    public static final int rdButton = 2131231820;

    public static final int rdCarditAbsent = 2131231821;

    public static final int rdCarditPresent = 2131231822;

    public static final int rdDamageExtent = 2131231823;

    public static final int rdDamageExtentNo = 2131231824;

    public static final int rdFireOnSceneNo = 2131231825;

    public static final int rdFireOnSceneYes = 2131231826;

    public static final int rdFree = 2131231827;

    public static final int rdGroupConsumable = 2131231828;

    public static final int rdGroupCylinder = 2131231829;

    public static final int rdGroupEquipment = 2131231830;

    public static final int rdGroupHandoverDuty = 2131231831;

    public static final int rdGroupTakePicture = 2131231832;

    public static final int rdPaid = 2131231833;

    public static final int rdPoliceOnSceneNo = 2131231834;

    public static final int rdPoliceOnSceneYes = 2131231835;

    public static final int rdPulsPresent = 2131231836;

    public static final int rdRadialAbsent = 2131231837;

    public static final int rdRadialPresent = 2131231838;

    /**
     * Opens 49 rec fields, 2131231839 through 2131231887. Several are not where their letters
     * would sort. recBririTro at 2131231840 comes before recAmbulanceStock; recTellaRio
     * (2131231844) and recWelreTec (2131231846) lie among the C names; recObdeMexRequest
     * (2131231884) sits between recTraining and recUploadedImages.
     */
    public static final int recAmbulanceCalls = 2131231839;

    public static final int recBririTro = 2131231840;

    public static final int recAmbulanceStock = 2131231841;

    public static final int recApprovedLeaves = 2131231842;

    public static final int recBreakdownPartSendRequired = 2131231843;

    public static final int recTellaRio = 2131231844;

    public static final int recComplaintList = 2131231845;

    public static final int recWelreTec = 2131231846;

    public static final int recConsumable = 2131231847;

    public static final int recConsumableOther = 2131231848;

    public static final int recCqMessageImages = 2131231849;

    public static final int recDashAssignedCall = 2131231850;

    public static final int recDashCompletedCall = 2131231851;

    public static final int recDashFeatures = 2131231852;

    public static final int recDataList = 2131231853;

    public static final int recDistrictManager = 2131231854;

    public static final int recEquipmentRequest = 2131231855;

    public static final int recEquipments = 2131231856;

    public static final int recHospitals = 2131231857;

    public static final int recInformTo = 2131231858;

    public static final int recInterventionList = 2131231859;

    public static final int recInventory = 2131231860;

    public static final int recLeaveRequest = 2131231861;

    public static final int recMaterialParts = 2131231862;

    public static final int recMaterialPartsUsed = 2131231863;

    public static final int recMedicines = 2131231864;

    public static final int recMedicinesOther = 2131231865;

    public static final int recObviousDeathReason = 2131231866;

    public static final int recOxygenFuelRequest = 2131231867;

    public static final int recPatientContentList = 2131231868;

    public static final int recPatients = 2131231869;

    public static final int recPatientsConciousness = 2131231870;

    public static final int recPdf = 2131231871;

    public static final int recQualityCheckList = 2131231872;

    public static final int recReasonList = 2131231873;

    public static final int recReceivedEquipment = 2131231874;

    public static final int recReceivedStock = 2131231875;

    public static final int recRemarkList = 2131231876;

    public static final int recRequiredBreakdownPart = 2131231877;

    public static final int recSendBreakdownPart = 2131231878;

    public static final int recStatus = 2131231879;

    public static final int recStock = 2131231880;

    public static final int recStockRequest = 2131231881;

    public static final int recSymptomsList = 2131231882;

    public static final int recTraining = 2131231883;

    public static final int recObdeMexRequest = 2131231884;

    public static final int recUploadedImages = 2131231885;

    public static final int recUserList = 2131231886;

    public static final int recVisitors = 2131231887;

    /**
     * rectangles (2131231888) follows every rec name that goes on with an uppercase letter. It
     * comes before recyclerDocuments (2131231889) because 't' (116) sorts below 'y' (121).
     */
    public static final int rectangles = 2131231888;

    public static final int recyclerDocuments = 2131231889;

    /**
     * refLayout, refLayoutButton and refLytBottom (2131231890 to 2131231892) begin in lowercase
     * and are unrelated by value to REFLayout (2131230745), REFLytBottom (2131230747) and the
     * other REF fields near the top. They sort here, after the rec names, because 'f' comes after
     * 'c'.
     */
    public static final int refLayout = 2131231890;

    public static final int refLayoutButton = 2131231891;

    public static final int refLytBottom = 2131231892;

    public static final int refreshDashboard = 2131231893;

    public static final int refreshIncidentDetails = 2131231894;

    public static final int relLayoutOdometerPhoto = 2131231895;

    public static final int relLayoutOdometerResponse = 2131231896;

    public static final int relLayoutTop = 2131231897;

    public static final int relLayoutUserPhoto = 2131231898;

    public static final int requestedDate = 2131231899;

    public static final int respitaorySound = 2131231900;

    public static final int respitaorySoundHandover = 2131231901;

    public static final int restart = 2131231902;

    public static final int reverse = 2131231903;

    public static final int reverseSawtooth = 2131231904;

    public static final int rh_bt_submit = 2131231905;

    public static final int right = 2131231906;

    public static final int rightToLeft = 2131231907;

    public static final int right_icon = 2131231908;

    public static final int right_side = 2131231909;

    public static final int rlytAccepted_calls = 2131231910;

    public static final int rlytOnGoingCalls = 2131231911;

    public static final int rlytParent = 2131231912;

    /**
     * Five roboto fields hold 2131231913 through 2131231917 in the order Bold, Italic, Light,
     * Medium, Regular. That order is alphabetical, not by weight.
     */
    public static final int robotoBold = 2131231913;

    public static final int robotoItalic = 2131231914;

    public static final int robotoLight = 2131231915;

    public static final int robotoMedium = 2131231916;

    public static final int robotoRegular = 2131231917;

    public static final int rootView = 2131231918;

    public static final int rounded = 2131231919;

    public static final int row_index_key = 2131231920;

    public static final int saturday = 2131231921;

    public static final int save_non_transition_alpha = 2131231922;

    public static final int save_overlay_view = 2131231923;

    public static final int sawtooth = 2131231924;

    public static final int scale = 2131231925;

    public static final int screen = 2131231926;

    public static final int scroll = 2131231927;

    public static final int scrollClosure = 2131231928;

    public static final int scrollDetails = 2131231929;

    public static final int scrollIndicatorDown = 2131231930;

    public static final int scrollIndicatorUp = 2131231931;

    public static final int scrollView = 2131231932;

    public static final int scrollView2 = 2131231933;

    public static final int scrollable = 2131231934;

    /**
     * searchView (2131231935) comes before search_badge and the other search_ names (2131231936 to
     * 2131231945), because 'V' (86) sorts below '_' (95).
     */
    public static final int searchView = 2131231935;

    public static final int search_badge = 2131231936;

    public static final int search_bar = 2131231937;

    public static final int search_button = 2131231938;

    public static final int search_close_btn = 2131231939;

    public static final int search_edit_frame = 2131231940;

    public static final int search_go_btn = 2131231941;

    public static final int search_mag_icon = 2131231942;

    public static final int search_plate = 2131231943;

    public static final int search_src_text = 2131231944;

    public static final int search_voice_btn = 2131231945;

    /**
     * Declared before selectDistrict (2131231946) even though its own value is one higher. At this
     * spot, declaration order and value order disagree. Text order matches the values, because 'D'
     * (68) sorts below '_' (95).
     */
    public static final int select_dialog_listview = 2131231947;

    public static final int selectDistrict = 2131231946;

    public static final int selected = 2131231948;

    public static final int selection_type = 2131231949;

    public static final int shake = 2131231950;

    public static final int sharedValueSet = 2131231951;

    public static final int sharedValueUnset = 2131231952;

    public static final int shortcut = 2131231953;

    public static final int showCustom = 2131231954;

    public static final int showHome = 2131231955;

    public static final int showTitle = 2131231956;

    public static final int sin = 2131231957;

    public static final int single = 2131231958;

    public static final int skinTypeList = 2131231959;

    public static final int skipCollapsed = 2131231960;

    public static final int skipped = 2131231961;

    public static final int slide = 2131231962;

    public static final int snackbar_action = 2131231963;

    public static final int snackbar_text = 2131231964;

    public static final int snap = 2131231965;

    public static final int snapMargins = 2131231966;

    public static final int software = 2131231967;

    public static final int south = 2131231968;

    public static final int spacer = 2131231969;

    public static final int special_effects_controller_view_tag = 2131231970;

    public static final int spline = 2131231971;

    public static final int split_action_bar = 2131231972;

    public static final int spread = 2131231973;

    public static final int spread_inside = 2131231974;

    public static final int spring = 2131231975;

    public static final int square = 2131231976;

    /**
     * src_atop, src_in and src_over (2131231977 to 2131231979) are ordered by the 'a', 'i' and 'o'
     * that follow the underscore.
     */
    public static final int src_atop = 2131231977;

    public static final int src_in = 2131231978;

    public static final int src_over = 2131231979;

    public static final int standard = 2131231980;

    public static final int start = 2131231981;

    public static final int startHorizontal = 2131231982;

    public static final int startToEnd = 2131231983;

    public static final int startVertical = 2131231984;

    public static final int staticLayout = 2131231985;

    public static final int staticPostLayout = 2131231986;

    public static final int status_bar_latest_event_content = 2131231987;

    public static final int stop = 2131231988;

    public static final int stretch = 2131231989;

    public static final int submenuarrow = 2131231990;

    public static final int submit_area = 2131231991;

    public static final int sunday = 2131231992;

    public static final int supportScrollUp = 2131231993;

    /**
     * Opens 21 tab fields, 2131231994 through 2131232014. tabsAssessment and the other tabs names
     * come after every tab name that goes on with an uppercase letter, because a lowercase 's'
     * outranks them.
     */
    public static final int tabAuditReport = 2131231994;

    public static final int tabDriver = 2131231995;

    public static final int tabDriverCalls = 2131231996;

    public static final int tabHandover = 2131231997;

    public static final int tabHandoverCondition = 2131231998;

    public static final int tabHandoverIssue = 2131231999;

    public static final int tabInitialAssessment = 2131232000;

    public static final int tabMode = 2131232001;

    public static final int tabNonUnitConsumable = 2131232002;

    public static final int tabNonUnitMedicines = 2131232003;

    public static final int tabOngoingAssessment = 2131232004;

    public static final int tabParamedic = 2131232005;

    public static final int tabUnitConsumable = 2131232006;

    public static final int tabUnitMedicines = 2131232007;

    public static final int tabUserDocument = 2131232008;

    public static final int tabVehicleDocument = 2131232009;

    public static final int tabsAssessment = 2131232010;

    public static final int tabsCompletedIncident = 2131232011;

    public static final int tabsConsumable = 2131232012;

    public static final int tabsMedicines = 2131232013;

    public static final int tabsRole = 2131232014;

    /**
     * Thirteen tag_ fields, 2131232015 through 2131232027, in strict text order with no gap.
     */
    public static final int tag_accessibility_actions = 2131232015;

    public static final int tag_accessibility_clickable_spans = 2131232016;

    public static final int tag_accessibility_heading = 2131232017;

    public static final int tag_accessibility_pane_title = 2131232018;

    public static final int tag_on_apply_window_listener = 2131232019;

    public static final int tag_on_receive_content_listener = 2131232020;

    public static final int tag_on_receive_content_mime_types = 2131232021;

    public static final int tag_screen_reader_focusable = 2131232022;

    public static final int tag_state_description = 2131232023;

    public static final int tag_transition_group = 2131232024;

    public static final int tag_unhandled_key_event_manager =
            2131232025;

    public static final int tag_unhandled_key_listeners = 2131232026;

    public static final int tag_window_insets_animation_callback = 2131232027;

    /**
     * The four test_ fields (2131232028 to 2131232031) put checkbox before radiobutton, and within
     * each, android before app, because 'n' (110) sorts below 'p' (112).
     */
    public static final int test_checkbox_android_button_tint = 2131232028;

    public static final int test_checkbox_app_button_tint = 2131232029;

    public static final int test_radiobutton_android_button_tint = 2131232030;

    public static final int test_radiobutton_app_button_tint = 2131232031;

    /**
     * text, text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart, textTop, textView,
     * textView2 and textWatcher run 2131232032 to 2131232041. text2 sorts right after text because
     * the digit '2' (50) is below every letter.
     */
    public static final int text = 2131232032;

    public static final int text2 = 2131232033;

    public static final int textEnd = 2131232034;

    public static final int textSpacerNoButtons = 2131232035;

    public static final int textSpacerNoTitle = 2131232036;

    public static final int textStart = 2131232037;

    public static final int textTop = 2131232038;

    public static final int textView = 2131232039;

    public static final int textView2 = 2131232040;

    public static final int textWatcher = 2131232041;

    /**
     * The text_input_ names (2131232042 to 2131232044) come after every camel-case text name,
     * because '_' outranks uppercase letters. The textinput_ names follow from 2131232045, because
     * a lowercase 'i' outranks '_'.
     */
    public static final int text_input_end_icon = 2131232042;

    public static final int text_input_error_icon = 2131232043;

    public static final int text_input_start_icon = 2131232044;

    public static final int textinput_counter = 2131232045;

    public static final int textinput_error = 2131232046;

    public static final int textinput_helper_text = 2131232047;

    public static final int textinput_placeholder = 2131232048;

    public static final int textinput_prefix_text = 2131232049;

    public static final int textinput_suffix_text = 2131232050;

    public static final int thursday = 2131232051;

    /**
     * Begins 110 fields, tilAccidentalType through tilkmpl, valued 2131232052 through 2131232161.
     * tilkmpl and tillCurrentOdometer (2131232162) come after every til name that goes on in
     * uppercase, and 'k' (107) before 'l' (108) sets their own order.
     */
    public static final int tilAccidentalType = 2131232052;

    public static final int tilAcknowledge = 2131232053;

    public static final int tilAcknowledgeOdometer = 2131232054;

    public static final int tilAge = 2131232055;

    public static final int tilAllergy = 2131232056;

    public static final int tilAmbStatus = 2131232057;

    public static final int tilAmbulance = 2131232058;

    public static final int tilAmbulanceStatus = 2131232059;

    public static final int tilAtHospital = 2131232060;

    public static final int tilAtHospitalOdometer = 2131232061;

    public static final int tilAtScene = 2131232062;

    public static final int tilAtSceneOdometer = 2131232063;

    public static final int tilAyushmanId = 2131232064;

    public static final int tilBSL = 2131232065;

    public static final int tilBackToBase = 2131232066;

    public static final int tilBackToBaseOdometer = 2131232067;

    public static final int tilBillNumber = 2131232068;

    public static final int tilBreakdownDate = 2131232069;

    public static final int tilBreakdownType = 2131232070;

    public static final int tilBreathingRate = 2131232071;

    public static final int tilCardExpiryMonth = 2131232072;

    public static final int tilCardExpiryYear = 2131232073;

    public static final int tilCheckoutDateTime = 2131232074;

    public static final int tilCommunicationWithHospital = 2131232075;

    public static final int tilConsumableCount = 2131232076;

    public static final int tilConsumableUnit = 2131232077;

    public static final int tilContactNumber = 2131232078;

    public static final int tilCorrectiveActionDateTime = 2131232079;

    public static final int tilCurrentOdometer = 2131232080;

    public static final int tilCylinder = 2131232081;

    public static final int tilDaistolic = 2131232082;

    public static final int tilDesc = 2131232083;

    public static final int tilDesignation = 2131232084;

    public static final int tilDistanceTravelled = 2131232085;

    public static final int tilDriver = 2131232086;

    public static final int tilEstimateCost = 2131232087;

    public static final int tilEventIncident = 2131232088;

    public static final int tilExpectedDate = 2131232089;

    public static final int tilExpectedOnRoadDateTime = 2131232090;

    public static final int tilFireOnScene = 2131232091;

    public static final int tilFirstName = 2131232092;

    public static final int tilFromDate = 2131232093;

    public static final int tilFromScene = 2131232094;

    public static final int tilFromSceneOdometer = 2131232095;

    public static final int tilHandover = 2131232096;

    public static final int tilHandoverOdometer = 2131232097;

    public static final int tilHospitalAddress = 2131232098;

    public static final int tilHospitalName = 2131232099;

    public static final int tilHospitalPersonName = 2131232100;

    public static final int tilInformedTo = 2131232101;

    public static final int tilInformedToOther = 2131232102;

    public static final int tilLabourCost = 2131232103;

    public static final int tilLastIntake = 2131232104;

    public static final int tilLastName = 2131232105;

    public static final int tilLitersPerMin = 2131232106;

    /**
     * tilLytPreviousOdometer (2131232107), tilPreviousOdometer (2131232132),
     * txtLytPreviousOdometer (2131232379), txtPrevOdometer (2131232450), txtPreviousOdometer
     * (2131232451) and etxtPreviousOdometer (2131231239) are six distinct fields. Names that look
     * alike do not share values, and most are far apart.
     */
    public static final int tilLytPreviousOdometer = 2131232107;

    public static final int tilMedicalName = 2131232108;

    public static final int tilMiddleName = 2131232109;

    public static final int tilMobileNumber = 2131232110;

    public static final int tilMobileNumberEmso = 2131232111;

    public static final int tilNumberOfDaysRequired = 2131232112;

    public static final int tilNumberOfTrainees = 2131232113;

    public static final int tilOdometer = 2131232114;

    public static final int tilOnRoadDate = 2131232115;

    public static final int tilOnSceneRemark = 2131232116;

    public static final int tilOpdNumber = 2131232117;

    public static final int tilOther = 2131232118;

    public static final int tilOtherAccidentalType = 2131232119;

    public static final int tilOtherInterventation = 2131232120;

    public static final int tilOxygenQuantity = 2131232121;

    public static final int tilOxygenSaturation = 2131232122;

    public static final int tilOxygenStation = 2131232123;

    public static final int tilPCFId = 2131232124;

    public static final int tilPassword = 2131232125;

    public static final int tilPasswordEmso = 2131232126;

    public static final int tilPaymentMode = 2131232127;

    public static final int tilPaymentModeOther = 2131232128;

    public static final int tilPlace = 2131232129;

    public static final int tilPoliceOnScene = 2131232130;

    public static final int tilPreviousBreakdownOdometer = 2131232131;

    public static final int tilPreviousOdometer = 2131232132;

    public static final int tilPulseRate = 2131232133;

    public static final int tilPurposeOfTraining = 2131232134;

    public static final int tilPurposeOfVisit = 2131232135;

    public static final int tilReason = 2131232136;

    public static final int tilReceivedDate = 2131232137;

    public static final int tilRemark = 2131232138;

    public static final int tilReportedDateTime = 2131232139;

    public static final int tilSearchAmbulance = 2131232140;

    public static final int tilSelectRR = 2131232141;

    public static final int tilServiceName = 2131232142;

    public static final int tilStartFromBase = 2131232143;

    public static final int tilStartFromBaseOdometer = 2131232144;

    public static final int tilSupervisorName = 2131232145;

    public static final int tilSystolic = 2131232146;

    public static final int tilTempreture = 2131232147;

    public static final int tilToDate = 2131232148;

    public static final int tilTotalAmount = 2131232149;

    public static final int tilTrainingDateTime = 2131232150;

    public static final int tilTyreModel = 2131232151;

    public static final int tilUsername = 2131232152;

    public static final int tilVehicleNumber = 2131232153;

    public static final int tilVisitedDateTime = 2131232154;

    public static final int tilVisitorAddress = 2131232155;

    public static final int tilVisitorEmail = 2131232156;

    public static final int tilVisitorName = 2131232157;

    public static final int tilVisitorOrganisation = 2131232158;

    public static final int tilVoucherNumber = 2131232159;

    public static final int tilWorkshopName = 2131232160;

    public static final int tilkmpl = 2131232161;

    public static final int tillCurrentOdometer = 2131232162;

    public static final int time = 2131232163;

    public static final int title = 2131232164;

    public static final int titleDividerNoCustom = 2131232165;

    public static final int title_template = 2131232166;

    public static final int toggle = 2131232167;

    public static final int toolbar = 2131232168;

    public static final int top = 2131232169;

    /**
     * topBar (2131232170), topPanel (2131232171) and topbar (2131232172) are three separate
     * fields. Uppercase 'B' and 'P' sort below lowercase 'b', so topPanel lands between the two
     * spellings of the same word.
     */
    public static final int topBar = 2131232170;

    public static final int topPanel = 2131232171;

    public static final int topbar = 2131232172;

    public static final int touch_outside = 2131232173;

    public static final int transitionToEnd = 2131232174;

    public static final int transitionToStart = 2131232175;

    public static final int transition_current_scene = 2131232176;

    public static final int transition_layout_save = 2131232177;

    public static final int transition_position = 2131232178;

    public static final int transition_scene_layoutid_cache =
            2131232179;

    public static final int transition_transform = 2131232180;

    public static final int triangle = 2131232181;

    public static final int tuesday = 2131232182;

    /**
     * Opens 25 tv_ fields, 2131232183 to 2131232207. tv_RedirectUrls comes first because its
     * uppercase 'R' sorts below every lowercase letter after the underscore.
     */
    public static final int tv_RedirectUrls = 2131232183;

    public static final int tv_acsUrl = 2131232184;

    public static final int tv_acsUrlLoaded = 2131232185;

    public static final int tv_acsUrlRequested = 2131232186;

    public static final int tv_appName = 2131232187;

    public static final int tv_appVersion = 2131232188;

    public static final int tv_cardIssuer = 2131232189;

    public static final int tv_cardType = 2131232190;

    public static final int tv_detection_status = 2131232191;

    public static final int tv_enter_otp_label = 2131232192;

    public static final int tv_isAssistEnable = 2131232193;

    public static final int tv_isAssistPopped = 2131232194;

    public static final int tv_isSMSRead = 2131232195;

    public static final int tv_isSubmitted = 2131232196;

    public static final int tv_mid = 2131232197;

    public static final int tv_orderId = 2131232198;

    public static final int tv_otp = 2131232199;

    public static final int tv_radio_label = 2131232200;

    public static final int tv_sender = 2131232201;

    public static final int tv_smsPermission = 2131232202;

    public static final int tv_submit_otp_time = 2131232203;

    public static final int tv_tap_to_pause = 2131232204;

    /**
     * tv_user_id_one, tv_user_id_three and tv_user_id_two take 2131232205, 2131232206 and
     * 2131232207 in that order. So the second value belongs to three and the third to two, and
     * counting up from one by 1 or 2 reaches the wrong word.
     */
    public static final int tv_user_id_one = 2131232205;

    public static final int tv_user_id_three = 2131232206;

    public static final int tv_user_id_two = 2131232207;

    /**
     * Starts 368 txt fields, 2131232208 through 2131232575. Inside the run, txtTellaRio
     * (2131232256) and txtWelreTec (2131232274) sit among the B and C names rather than where
     * their letters sort, so looking near a neighbour's value by name can miss them.
     */
    public static final int txtAboutUs = 2131232208;

    public static final int txtAccidentalSeverity = 2131232209;

    public static final int txtAccidentalType = 2131232210;

    public static final int txtAction = 2131232211;

    public static final int txtActivityTitle = 2131232212;

    public static final int txtAddImages = 2131232213;

    public static final int txtAddVideo = 2131232214;

    public static final int txtAddress = 2131232215;

    public static final int txtAddressDetails = 2131232216;

    public static final int txtAll = 2131232217;

    public static final int txtAmbNumber = 2131232218;

    public static final int txtAmbNumberText = 2131232219;

    public static final int txtAmbStatus = 2131232220;

    public static final int txtAmbType = 2131232221;

    public static final int txtAmbulanceDetails = 2131232222;

    public static final int txtAmbulanceLoc = 2131232223;

    public static final int txtAmbulanceNotLoggedIn = 2131232224;

    public static final int txtAmbulanceNumber = 2131232225;

    public static final int txtAmbulanceNumberLabel = 2131232226;

    public static final int txtAmbulanceOfflineStatus = 2131232227;

    public static final int txtAmbulanceStatus = 2131232228;

    public static final int txtAmbulanceStatusAbendoned = 2131232229;

    public static final int txtAmbulanceStatusAcknowledge = 2131232230;

    public static final int txtAmbulanceType = 2131232231;

    public static final int txtAmountReceived = 2131232232;

    public static final int txtAppSubtitle2 = 2131232233;

    public static final int txtApprovedCost = 2131232234;

    public static final int txtApprovedDate = 2131232235;

    public static final int txtApprovedRemark = 2131232236;

    public static final int txtAssessmentTreatment = 2131232237;

    public static final int txtAssignedCalls = 2131232238;

    public static final int txtAvailableQuantity = 2131232239;

    public static final int txtBSDesc = 2131232240;

    public static final int txtBSL = 2131232241;

    public static final int txtBSTitle = 2131232242;

    public static final int txtBaseLocation = 2131232243;

    public static final int txtBillNumber = 2131232244;

    public static final int txtBloodGroup = 2131232245;

    public static final int txtBloodPressure = 2131232246;

    public static final int txtBrachial = 2131232247;

    public static final int txtBreakdownDate = 2131232248;

    public static final int txtBreakdownOdometer = 2131232249;

    public static final int txtBreakdownPartRequired = 2131232250;

    public static final int txtBreakdownPartUsed = 2131232251;

    public static final int txtBreakdownSendPart = 2131232252;

    public static final int txtBreakdownSeverity = 2131232253;

    public static final int txtBreakdownType = 2131232254;

    public static final int txtBreathingRateRequired = 2131232255;

    public static final int txtTellaRio = 2131232256;

    public static final int txtTellaRioTitle = 2131232257;

    public static final int txtCallStatus = 2131232258;

    public static final int txtCallTime = 2131232259;

    public static final int txtCallTitle = 2131232260;

    public static final int txtCallerName = 2131232261;

    public static final int txtCapillaryRefil = 2131232262;

    public static final int txtCardiacArrest = 2131232263;

    public static final int txtCartid = 2131232264;

    public static final int txtCaseType = 2131232265;

    public static final int txtCgs = 2131232266;

    public static final int txtCheckConsumableQuestion = 2131232267;

    public static final int txtCheckCylinderQuestion = 2131232268;

    public static final int txtCheckEquipmentQuestion = 2131232269;

    public static final int txtChiefComplaint = 2131232270;

    public static final int txtClearFilter = 2131232271;

    public static final int txtCommonRemark = 2131232272;

    public static final int txtComplaintDateLabel = 2131232273;

    public static final int txtWelreTec = 2131232274;

    public static final int txtConsumableCount = 2131232275;

    public static final int txtConsumableUnits = 2131232276;

    public static final int txtContactNumber = 2131232277;

    public static final int txtCurrentOdometer = 2131232278;

    public static final int txtCurrentOdometerLabel = 2131232279;

    public static final int txtCurrentStatus = 2131232280;

    public static final int txtCylinder = 2131232281;

    public static final int txtCylinderType = 2131232282;

    public static final int txtDamageExtent = 2131232283;

    public static final int txtDashFeature = 2131232284;

    public static final int txtDateTime = 2131232285;

    public static final int txtDateTitle = 2131232286;

    public static final int txtDeliveryExpectedDate = 2131232287;

    public static final int txtDesignation = 2131232288;

    public static final int txtDispahchedDate = 2131232289;

    public static final int txtDispatchRemark = 2131232290;

    public static final int txtDispatchedQuantity = 2131232291;

    public static final int txtDistrict = 2131232292;

    public static final int txtDistrictLabel = 2131232293;

    public static final int txtDistrictManager = 2131232294;

    public static final int txtDistrictName = 2131232295;

    public static final int txtDocumentName = 2131232296;

    public static final int txtDrawerBaseLocation = 2131232297;

    public static final int txtDrawerUserName = 2131232298;

    public static final int txtDrawerVehicleNumber = 2131232299;

    public static final int txtDriverName = 2131232300;

    public static final int txtDriverSelection = 2131232301;

    public static final int txtDriverTitle = 2131232302;

    public static final int txtEextrication = 2131232303;

    public static final int txtEmailId = 2131232304;

    public static final int txtEmsoTitle = 2131232305;

    public static final int txtEmt = 2131232306;

    public static final int txtEndOdometer = 2131232307;

    public static final int txtEndOdometerLable = 2131232308;

    public static final int txtEquSerialNumber = 2131232309;

    public static final int txtEquipmentName = 2131232310;

    public static final int txtEquipmentType = 2131232311;

    public static final int txtError = 2131232312;

    public static final int txtErrorDesc = 2131232313;

    public static final int txtErrorMsg = 2131232314;

    public static final int txtErrorTitle = 2131232315;

    public static final int txtEstimateCost = 2131232316;

    public static final int txtEstimatedCost = 2131232317;

    public static final int txtEventTime = 2131232318;

    public static final int txtExpectedDate = 2131232319;

    public static final int txtExpectedDateTime = 2131232320;

    public static final int txtExpiryDate = 2131232321;

    public static final int txtFireOnScene = 2131232322;

    public static final int txtForgotPassword = 2131232323;

    public static final int txtFromDate = 2131232324;

    public static final int txtFuelAmount = 2131232325;

    public static final int txtFuelQuantity = 2131232326;

    public static final int txtFuelQuantityLabel = 2131232327;

    public static final int txtFuelRateLabel = 2131232328;

    public static final int txtFuelStationName = 2131232329;

    public static final int txtFuelTitle = 2131232330;

    public static final int txtFuelTotalAmount = 2131232331;

    public static final int txtFuelTypeLabel = 2131232332;

    public static final int txtFuelVolume = 2131232333;

    public static final int txtGovernment = 2131232334;

    public static final int txtHandoverDutyLogin = 2131232335;

    public static final int txtHandoverDutyLogout = 2131232336;

    public static final int txtHeader = 2131232337;

    public static final int txtHospitalAddress = 2131232338;

    public static final int txtHospitalList = 2131232339;

    public static final int txtHospitalName = 2131232340;

    public static final int txtHospitalType = 2131232341;

    public static final int txtImgTitle = 2131232342;

    public static final int txtInProgress = 2131232343;

    public static final int txtIncidentComplaint = 2131232344;

    public static final int txtIncidentDate = 2131232345;

    public static final int txtIncidentDay = 2131232346;

    public static final int txtIncidentId = 2131232347;

    public static final int txtIncidentStatus = 2131232348;

    public static final int txtIncidentTime = 2131232349;

    public static final int txtIncidentType = 2131232350;

    public static final int txtInformedTo = 2131232351;

    public static final int txtInformedToOther = 2131232352;

    public static final int txtInjuryMatrix = 2131232353;

    public static final int txtInterventionDate = 2131232354;

    public static final int txtInventoryItem = 2131232355;

    public static final int txtInventoryTitle = 2131232356;

    /**
     * txtInvertIssue (2131232357) and txtInverterIssue (2131232358) are neighbouring but separate
     * fields. After the shared 'txtInvert', 'I' (73) meets 'e' (101), which puts txtInvertIssue
     * first.
     */
    public static final int txtInvertIssue = 2131232357;

    public static final int txtInverterIssue = 2131232358;

    public static final int txtLabel = 2131232359;

    public static final int txtLabourCost = 2131232360;

    public static final int txtLateAtScene = 2131232361;

    public static final int txtLeaveStatus = 2131232362;

    public static final int txtLevelOfConsciousness = 2131232363;

    public static final int txtLiftingAndMoving = 2131232364;

    public static final int txtLocationHeading = 2131232365;

    public static final int txtLocationInfo = 2131232366;

    public static final int txtLocationInfoDetail = 2131232367;

    /**
     * The txtLyt fields, 2131232368 through 2131232387, form a 20-field stretch inside the txt
     * run. Several have a like-named etxt field with an unrelated value; for example, txtLytGender
     * is 2131232376 and etxtGender is 2131231224.
     */
    public static final int txtLytAgeType = 2131232368;

    public static final int txtLytBloodGroup = 2131232369;

    public static final int txtLytCurrentOdometer = 2131232370;

    public static final int txtLytDistrict = 2131232371;

    public static final int txtLytDistrictManager = 2131232372;

    public static final int txtLytEquSerialNumber = 2131232373;

    public static final int txtLytErrorMessage = 2131232374;

    public static final int txtLytFuelFillingTypeRemark = 2131232375;

    public static final int txtLytGender = 2131232376;

    public static final int txtLytGpsOdometer = 2131232377;

    public static final int txtLytOxygenAmount = 2131232378;

    public static final int txtLytPreviousOdometer = 2131232379;

    public static final int txtLytShiftType = 2131232380;

    public static final int txtLytStandardRemark = 2131232381;

    public static final int txtLytStationAddress = 2131232382;

    public static final int txtLytStationMobileNumber = 2131232383;

    public static final int txtLytStationName = 2131232384;

    public static final int txtLytStationOtherName = 2131232385;

    public static final int txtLytUIDNumber = 2131232386;

    public static final int txtLytUpdatedOdometer = 2131232387;

    public static final int txtMaintenanceStatus = 2131232388;

    public static final int txtMaterialPartUsed = 2131232389;

    public static final int txtMaxAllowedValue = 2131232390;

    public static final int txtMedicalAdviceGiven = 2131232391;

    public static final int txtMedicalAdviceGivenRequired = 2131232392;

    public static final int txtMedicineNameRequired = 2131232393;

    public static final int txtMedicinesUnits = 2131232394;

    public static final int txtMessages = 2131232395;

    public static final int txtName = 2131232396;

    public static final int txtNo = 2131232397;

    public static final int txtNoLocPermission = 2131232398;

    public static final int txtNoOfTrainees = 2131232399;

    public static final int txtNoOfTraineesTitle = 2131232400;

    public static final int txtNumberOfDays = 2131232401;

    public static final int txtNumberOfTrainees = 2131232402;

    public static final int txtObviousDeathReason = 2131232403;

    public static final int txtOdometerDetails = 2131232404;

    public static final int txtOdometerError = 2131232405;

    public static final int txtOffRoadAmbulance = 2131232406;

    public static final int txtOffRoadDate = 2131232407;

    public static final int txtOffRoadRemark = 2131232408;

    public static final int txtOffRoadRemarkLabel = 2131232409;

    public static final int txtOffRoadStandardRemark = 2131232410;

    public static final int txtOnMedication = 2131232411;

    public static final int txtOrganization = 2131232412;

    public static final int txtOther = 2131232413;

    public static final int txtOtherRemark = 2131232414;

    public static final int txtOxygenAmount = 2131232415;

    public static final int txtOxygenQuantity = 2131232416;

    public static final int txtOxygenSaturation = 2131232417;

    public static final int txtOxygenSaturationRequired = 2131232418;

    public static final int txtOxygenStation = 2131232419;

    public static final int txtOxygenTheropy = 2131232420;

    public static final int txtOxygenTitle = 2131232421;

    public static final int txtParamedicName = 2131232422;

    public static final int txtParamedicSelection = 2131232423;

    public static final int txtParamedicTitle = 2131232424;

    public static final int txtPartUsed = 2131232425;

    public static final int txtPastMedicalHistory = 2131232426;

    public static final int txtPatientAge = 2131232427;

    public static final int txtPatientAirways = 2131232428;

    public static final int txtPatientAvailable = 2131232429;

    public static final int txtPatientBreathing = 2131232430;

    public static final int txtPatientCirculation = 2131232431;

    public static final int txtPatientGender = 2131232432;

    public static final int txtPatientHandOverIssue = 2131232433;

    public static final int txtPatientHistory = 2131232434;

    public static final int txtPatientMedicalHistory = 2131232435;

    public static final int txtPatientName = 2131232436;

    public static final int txtPatientNotComingReason = 2131232437;

    public static final int txtPatientSignAndSymptomsedit = 2131232438;

    public static final int txtPatientStatus = 2131232439;

    public static final int txtPaymentInfo = 2131232440;

    public static final int txtPaymentMode = 2131232441;

    public static final int txtPaymentModeLabel = 2131232442;

    public static final int txtPendingNoData = 2131232443;

    public static final int txtPendingReason = 2131232444;

    public static final int txtPilot = 2131232445;

    public static final int txtPlace = 2131232446;

    public static final int txtPlaceTitle = 2131232447;

    public static final int txtPoliceOnScene = 2131232448;

    public static final int txtPositionOfAirway = 2131232449;

    public static final int txtPrevOdometer = 2131232450;

    public static final int txtPreviousOdometer = 2131232451;

    public static final int txtPrivate = 2131232452;

    public static final int txtProblemObserved = 2131232453;

    public static final int txtProviderImpression = 2131232454;

    public static final int txtPulse = 2131232455;

    public static final int txtPulseRateRequired = 2131232456;

    public static final int txtPupils = 2131232457;

    /**
     * txtPurposOfTraining, txtPurposOfVisit, txtPurposeOfVisit, txtPurposeOfVisitTitle and
     * txtPurposeTraining hold 2131232458 to 2131232462. The shorter spelling 'Purpos' sorts first
     * because 'O' (79) is below 'e' (101), so the two visit fields sit one apart under different
     * spellings.
     */
    public static final int txtPurposOfTraining = 2131232458;

    public static final int txtPurposOfVisit = 2131232459;

    public static final int txtPurposeOfVisit = 2131232460;

    public static final int txtPurposeOfVisitTitle = 2131232461;

    public static final int txtPurposeTraining = 2131232462;

    public static final int txtQualityMessage = 2131232463;

    public static final int txtQuantityLable = 2131232464;

    public static final int txtRR = 2131232465;

    public static final int txtRadial = 2131232466;

    public static final int txtReading = 2131232467;

    public static final int txtReason = 2131232468;

    public static final int txtReasonTitle = 2131232469;

    public static final int txtReceiveRemark = 2131232470;

    public static final int txtReceiveRemarkLabel = 2131232471;

    public static final int txtReceivedDate = 2131232472;

    public static final int txtReceivedDateTime = 2131232473;

    public static final int txtReceivedQuantity = 2131232474;

    public static final int txtReceivedRemark = 2131232475;

    public static final int txtRejectedReason = 2131232476;

    public static final int txtRejectionReason = 2131232477;

    public static final int txtRejectionReasonTitle = 2131232478;

    public static final int txtRemark = 2131232479;

    public static final int txtRemarkLabel = 2131232480;

    public static final int txtReportDataAdded = 2131232481;

    public static final int txtRequestDate = 2131232482;

    public static final int txtRequestFromDate = 2131232483;

    public static final int txtRequestId = 2131232484;

    public static final int txtRequestNumber = 2131232485;

    public static final int txtRequestNumberLabel = 2131232486;

    public static final int txtRequestToDate = 2131232487;

    public static final int txtRequestedDate = 2131232488;

    public static final int txtRequiredQuantity = 2131232489;

    public static final int txtResendOtp = 2131232490;

    public static final int txtRespitaorySound = 2131232491;

    public static final int txtRespitaorySoundHandover = 2131232492;

    public static final int txtScheduleService = 2131232493;

    public static final int txtScoopStrecher = 2131232494;

    public static final int txtSelect = 2131232495;

    public static final int txtSelectCaseType = 2131232496;

    public static final int txtSelectCgs = 2131232497;

    public static final int txtSelectImpression = 2131232498;

    public static final int txtSelectInjuryMatrix = 2131232499;

    public static final int txtSelectIntervention = 2131232500;

    public static final int txtSelectLateAtScene = 2131232501;

    public static final int txtSelectMedicalAdviceGivenBy = 2131232502;

    public static final int txtSelectPaymentMode = 2131232503;

    public static final int txtSelectProviderImpression = 2131232504;

    public static final int txtSelectPupilsLeft = 2131232505;

    public static final int txtSelectPupilsRight = 2131232506;

    public static final int txtSelectStandardRemark = 2131232507;

    public static final int txtSelectedPendingReason = 2131232508;

    public static final int txtSendRemark = 2131232509;

    public static final int txtServiceCenter = 2131232510;

    public static final int txtServiceName = 2131232511;

    public static final int txtSessionPatientContactNumber = 2131232512;

    public static final int txtSessionSubServiceName = 2131232513;

    public static final int txtShift = 2131232514;

    public static final int txtShiftType = 2131232515;

    public static final int txtShowHide = 2131232516;

    public static final int txtShowMoreOption = 2131232517;

    public static final int txtSignAndSymptoms = 2131232518;

    public static final int txtSkin = 2131232519;

    public static final int txtSkip = 2131232520;

    public static final int txtSkippOtp = 2131232521;

    public static final int txtSpineBoard = 2131232522;

    public static final int txtStandardRemark = 2131232523;

    public static final int txtStandardRemarkLabel = 2131232524;

    public static final int txtState = 2131232525;

    public static final int txtStateLabel = 2131232526;

    public static final int txtStationAddress = 2131232527;

    public static final int txtStationMobileNumber = 2131232528;

    public static final int txtStationName = 2131232529;

    public static final int txtStationOtherName = 2131232530;

    public static final int txtStatus = 2131232531;

    public static final int txtStatusCompleted = 2131232532;

    public static final int txtStockRequestFor = 2131232533;

    public static final int txtStockRequestId = 2131232534;

    public static final int txtStrecher = 2131232535;

    public static final int txtSuction = 2131232536;

    public static final int txtSupervisorName = 2131232537;

    public static final int txtSupplimentOxygen = 2131232538;

    public static final int txtTakePicture = 2131232539;

    public static final int txtTempLabel = 2131232540;

    public static final int txtTitle = 2131232541;

    public static final int txtToDate = 2131232542;

    public static final int txtTotalAmount = 2131232543;

    public static final int txtTowingRequired = 2131232544;

    public static final int txtTrainingBy = 2131232545;

    public static final int txtTrainingDate = 2131232546;

    public static final int txtTurnOnLocPermission = 2131232547;

    public static final int txtTyreModel = 2131232548;

    public static final int txtTyreRemark = 2131232549;

    public static final int txtTyreType = 2131232550;

    public static final int txtUID = 2131232551;

    public static final int txtUser = 2131232552;

    public static final int txtUserName = 2131232553;

    public static final int txtUserNameLabel = 2131232554;

    /**
     * Parts 1 to 4 hold 2131232555 through 2131232558, so Part1 plus n minus 1 gives Partn for n
     * from 1 to 4. txtvehicleNumber, with a lowercase v, is a separate field at 2131232575.
     */
    public static final int txtVehicleNumberPart1 = 2131232555;

    public static final int txtVehicleNumberPart2 = 2131232556;

    public static final int txtVehicleNumberPart3 = 2131232557;

    public static final int txtVehicleNumberPart4 = 2131232558;

    public static final int txtVentilationSupport = 2131232559;

    public static final int txtVideo = 2131232560;

    public static final int txtVideoTitle = 2131232561;

    /**
     * txtVisitedDate (2131232562) and txtVistedDate (2131232568) differ by one letter and are six
     * values apart. txtVisitedNameTitle, txtVisitedTitle, txtVisitedTo and the two visitor names
     * lie between them.
     */
    public static final int txtVisitedDate = 2131232562;

    public static final int txtVisitedNameTitle = 2131232563;

    public static final int txtVisitedTitle = 2131232564;

    public static final int txtVisitedTo = 2131232565;

    /**
     * txtVisitorName (2131232566) and txtVisitorsName (2131232567) differ by one letter. The
     * singular spelling sorts first because 'N' (78) is below 's' (115).
     */
    public static final int txtVisitorName = 2131232566;

    public static final int txtVisitorsName = 2131232567;

    public static final int txtVistedDate = 2131232568;

    public static final int txtVoucherNumber = 2131232569;

    public static final int txtWheelchair = 2131232570;

    /**
     * txtWorkShop (2131232571) and txtWorkshop (2131232572) differ only in the case of one letter.
     * 'S' (83) is below 's' (115), which gives the camel-case form the lower value.
     */
    public static final int txtWorkShop = 2131232571;

    public static final int txtWorkshop = 2131232572;

    public static final int txtYes = 2131232573;

    /**
     * txtoffRoadStatus and txtvehicleNumber (2131232574, 2131232575) close the txt run, because
     * their lowercase fourth characters outrank every uppercase one. txtOffRoadAmbulance at
     * 2131232406 is a different field.
     */
    public static final int txtoffRoadStatus = 2131232574;

    public static final int txtvehicleNumber = 2131232575;

    /**
     * unchecked (2131232576) and checked (2131230997) are 1579 apart; neither is the other plus or
     * minus one.
     */
    public static final int unchecked = 2131232576;

    public static final int uniform = 2131232577;

    public static final int unlabeled = 2131232578;

    public static final int up = 2131232579;

    public static final int useLogo = 2131232580;

    public static final int vertical = 2131232581;

    public static final int vertical_only = 2131232582;

    public static final int videoView = 2131232583;

    /**
     * Eleven view fields, 2131232584 through 2131232594, come before view_offset_helper and the
     * view_tree names, because an uppercase letter after 'view' sorts below '_'.
     */
    public static final int viewDarkBlue = 2131232584;

    public static final int viewDivideAtHospital = 2131232585;

    public static final int viewDivideFromScene = 2131232586;

    public static final int viewDividedHandover = 2131232587;

    public static final int viewDividerAtScene = 2131232588;

    public static final int viewDividerLateScene = 2131232589;

    public static final int viewFinderIncidentPhoto = 2131232590;

    public static final int viewPlaceHolder = 2131232591;

    public static final int viewSeparator = 2131232592;

    public static final int viewSeparator2 = 2131232593;

    public static final int viewSkyBlue = 2131232594;

    public static final int view_offset_helper = 2131232595;

    public static final int view_transition = 2131232596;

    public static final int view_tree_lifecycle_owner = 2131232597;

    public static final int view_tree_on_back_pressed_dispatcher_owner =
            2131232598;

    public static final int view_tree_saved_state_registry_owner =
            2131232599;

    public static final int view_tree_view_model_store_owner =
            2131232600;

    public static final int visible = 2131232601;

    public static final int visible_removing_fragment_view_tag =
            2131232602;

    public static final int webView = 2131232603;

    public static final int wednesday = 2131232604;

    public static final int week = 2131232605;

    public static final int west = 2131232606;

    public static final int wide = 2131232607;

    public static final int withText = 2131232608;

    public static final int withinBounds = 2131232609;

    public static final int wrap = 2131232610;

    /**
     * wrap (2131232610), wrap_content (2131232611) and wrap_content_constrained (2131232612) climb
     * by one as each name extends the one before. match_constraint and match_parent, much earlier
     * at 2131231590 and 2131231591, share no offset with them.
     */
    public static final int wrap_content = 2131232611;

    public static final int wrap_content_constrained = 2131232612;

    public static final int x_left = 2131232613;

    public static final int x_right = 2131232614;

    /**
     * Last declared field and, at 2131232615, the top of the run that climbs from ALT. The two
     * call-button fields declared among the btn names carry on from it at 2131232616 and
     * 2131232617, so the values span 2131232617 − 2131230720 + 1 = 1898 numbers.
     */
    public static final int zero_corner_chip = 2131232615;
}
