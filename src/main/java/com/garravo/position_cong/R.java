package com.garravo.position_cong;

public final class R {

    private R() {
    }

    public static final class id {
        public static int _distance = 2131230734;
        public static int _magnetic = 2131230735;
        public static int _temps = 2131230736;
        public static int adView = 2131230790;
        public static int autreOp1 = 2131230807;
        public static int btnHist = 2131230820;
        public static int btnMenu = 2131230821;
        public static int btnNet = 2131230822;
        public static int charge = 2131230832;
        public static int chargement = 2131230833;
        public static int couleurItem = 2131230851;
        public static int dateItem = 2131230858;
        public static int dec = 2131230860;
        public static int distance = 2131230878;
        public static int fournisseur = 2131230915;
        public static int gra = 2131230921;
        public static int hide = 2131230927;
        public static int i_viseur = 2131230933;
        public static int intitule = 2131230943;
        public static int km = 2131230950;
        public static int kmItem = 2131230951;
        public static int liste = 2131230963;
        public static int liste1 = 2131230964;
        public static int liste10 = 2131230965;
        public static int liste11 = 2131230966;
        public static int liste12 = 2131230967;
        public static int liste13 = 2131230968;
        public static int liste14 = 2131230969;
        public static int liste2 = 2131230970;
        public static int liste3 = 2131230971;
        public static int liste4 = 2131230972;
        public static int liste5 = 2131230973;
        public static int liste6 = 2131230974;
        public static int liste7 = 2131230975;
        public static int liste8 = 2131230976;
        public static int liste9 = 2131230977;
        public static int m = 2131230978;
        public static int mag = 2131230980;
        public static int magnetic = 2131230981;
        public static int magneticInd = 2131230982;
        public static int mi = 2131231008;
        public static int mm = 2131231011;
        public static int myPage = 2131231043;
        public static int net = 2131231051;
        public static int nomItem = 2131231054;
        public static int option = 2131231079;
        public static int p = 2131231082;
        public static int pointC = 2131231095;
        public static int pointC0 = 2131231096;
        public static int pointC1 = 2131231097;
        public static int pointCk = 2131231098;
        public static int pointRot = 2131231099;
        public static int pointjj = 2131231100;
        public static int ppp = 2131231103;
        public static int rad = 2131231107;
        public static int salaire = 2131231119;
        public static int temps = 2131231189;
        public static int textChargement = 2131231192;
        public static int textVal = 2131231198;
        public static int tvGps = 2131231224;
        public static int tvNet = 2131231225;
        public static int txt = 2131231226;
        public static int viseur = 2131231237;
        public static int y = 2131231246;

        private id() {
        }
    }

    public static final class string {
        public static int _affiche = 2131623936;
        public static int _afficheAngles = 2131623937;
        public static int _afficheRepere = 2131623938;
        public static int _historique = 2131623939;
        public static int _suivreMouvement = 2131623940;
        public static int active_setting = 2131623968;
        public static int affichageNav = 2131623969;
        public static int affichageScreen = 2131623970;
        public static int affiche = 2131623971;
        public static int afficheAngles = 2131623972;
        public static int afficheRepere = 2131623973;
        public static int app_name = 2131623975;
        public static int banner_ad_unit_id = 2131623977;
        public static int c_affiche = 2131623984;
        public static int c_n_affiche = 2131623985;
        public static int coorAbs = 2131624015;
        public static int coorRela = 2131624016;
        public static int dec = 2131624018;
        public static int distance = 2131624019;
        public static int exit = 2131624022;
        public static int fournisseur = 2131624029;
        public static int g_affiche = 2131624030;
        public static int g_n_affiche = 2131624031;
        public static int gpsActivace = 2131624032;
        public static int gpsApp = 2131624033;
        public static int gra = 2131624034;
        public static int historique = 2131624036;
        public static int km = 2131624039;
        public static int l_km = 2131624040;
        public static int l_m = 2131624041;
        public static int l_mille = 2131624042;
        public static int l_milleM = 2131624043;
        public static int l_pied = 2131624044;
        public static int l_pouce = 2131624045;
        public static int l_yard = 2131624046;
        public static int langue = 2131624047;
        public static int m = 2131624048;
        public static int m_affiche = 2131624065;
        public static int m_angle = 2131624066;
        public static int m_n_affiche = 2131624067;
        public static int magnetic = 2131624068;
        public static int mesure = 2131624091;
        public static int mille = 2131624092;
        public static int milleM = 2131624093;
        public static int new_ = 2131624159;
        public static int option = 2131624171;
        public static int pNord = 2131624172;
        public static int pSud = 2131624173;
        public static int perso = 2131624179;
        public static int pied = 2131624180;
        public static int politique = 2131624181;
        public static int rad = 2131624182;
        public static int recherche = 2131624183;
        public static int rta = 2131624184;
        public static int suivreMouvement = 2131624199;
        public static int temps = 2131624200;
        public static int title_activity_main = 2131624201;
        public static int unite_mesure = 2131624202;
        public static int yard = 2131624204;

        private string() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034857;
        public static int purple_500 = 2131034858;
        public static int purple_700 = 2131034859;
        public static int teal_200 = 2131034872;
        public static int teal_700 = 2131034873;
        public static int white = 2131034876;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher = 2131165352;
        public static int ic_launcher_background = 2131165353;
        public static int selecteur = 2131165437;

        private drawable() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int historique = 2131427376;
        public static int menu = 2131427398;
        public static int menu_texte = 2131427399;
        public static int navigation_liste = 2131427432;
        public static int naviguer = 2131427433;
        public static int perso = 2131427441;
        public static int politique = 2131427442;
        public static int web = 2131427447;

        private layout() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689483;
        public static int Ister = 2131689763;
        public static int Lister = 2131689764;
        public static int Theme_GpsTracker = 2131690026;
        public static int element = 2131690592;
        public static int sep = 2131690593;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;

        private xml() {
        }
    }
}
