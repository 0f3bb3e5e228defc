/*
 * Holds fixed lookup tables that link sixteen state and territory names to zone codes and to the
 * place names inside each zone. The tables are parallel arrays joined by index. A state index
 * picks an entry in DISTRICT_NAMES, LOCATION_IN_DISTRICT and LOCATION_POSITION. The last two give
 * a start offset and a count into the flat zone arrays CODE_LOCATIONS, LOCATIONS and
 * LOCATIONS_DEFAULT, where one offset names the same zone in all three. No code here checks that
 * the arrays line up, so an edit to one table has to be matched in the others.
 */
package my.welvovex.ramadanraya.util;

/**
 * Only static arrays are declared here, so callers read them directly with no setup. Because the
 * fields are final, the array references cannot be reassigned. Their elements can still be written
 * by any code that holds them.
 */
public class WaktuSolatConstants {
    /**
     * The array order sets the state index used by every other table. A state's position here must
     * match its position in LOCATION_IN_DISTRICT and LOCATION_POSITION. For example, index 5 is
     * Pahang in all three.
     */
    public static final String[] DISTRICT_NAMES = new String[] {
            "Johor",
            "Kedah",
            "Kelantan",
            "Melaka",
            "Negeri Sembilan",
            "Pahang",
            "Perak",
            "Perlis",
            "Pulau Pinang",
            "Sabah",
            "Sarawak",
            "Selangor",
            "Terengganu",
            "Labuan",
            "Putrajaya",
            "Kuala Lumpur"
    };

    /**
     * Gives the number of zones that belong to each state, in DISTRICT_NAMES order. The sixteen
     * counts add up to 59, which equals the length of CODE_LOCATIONS and the row count of both
     * location tables. Changing a count without adding or removing matching zone rows shifts every
     * later state onto the wrong zones.
     */
    public static final int[] LOCATION_IN_DISTRICT = new int[] {
            4,
            7,
            3,
            1,
            2,
            6,
            7,
            1,
            1,
            9,
            9,
            2,
            4,
            1,
            1,
            1
    };

    /**
     * Each value is the running total of the counts before it in LOCATION_IN_DISTRICT, so a
     * state's zones span from LOCATION_POSITION[i] up to LOCATION_POSITION[i] +
     * LOCATION_IN_DISTRICT[i] - 1. For Pahang, index 5, the start is 17 and the count is 6. That
     * covers offsets 17 to 22, which are PHG01 to PHG06 and the rows from "pulau tioman" to "bukit
     * fraser". The last state starts at 58 with a count of 1, so it ends exactly at the final
     * offset.
     */
    public static final int[] LOCATION_POSITION = new int[] {
            0,  4,  11, 14,
            15, 17, 23, 30,
            31, 32, 41, 50,
            52, 56, 57, 58
    }; // index of each district's first entry in LOCATIONS / CODE_LOCATIONS

    /**
     * Has one row per zone, 59 in all, in the same order as CODE_LOCATIONS. Row k lists the place
     * names covered by the zone whose code is CODE_LOCATIONS[k]. Each row holds the same names as
     * the matching row of LOCATIONS, except rows 50 and 51 (SGR01 and SGR02), which are shorter
     * here. Names are stored in lower case.
     */
    public static final String[][] LOCATIONS_DEFAULT = new String[][]{
            {"pulau aur", "pemanggil"},
            {"kota tinggi", "mersing"},
            {"johor bahru", "kluang"},
            {"pontian", "batu pahat", "muar", "segamat district", "gemas"},
            {"kota setar", "kubang pasu", "pokok sena"},
            {"pendang", "kuala muda", "yan"},
            {"padang terap", "sik"},
            {"baling"},
            {"kulim", "bandar bahru"},
            {"langkawi"},
            {"gunung jerai"},
            {"kota bahru", "bachok", "pasir puteh", "tumpat", "pasir mas", "tanah merah", "machang", "kuala krai", "mukim chiku"},
            {""},
            {"jeli", "gua musang", "mukim galas", "bertam"},
            {"bandar melaka", "alor gajah", "jasin", "masjid tanah", "merlimau", "nyalas"},
            {"jempol", "tampin"},
            {"port dickson", "seremban", "kuala pilah", "jelebu", "rembau"},
            {"pulau tioman"},
            {"kuantan", "pekan", "rompin", "muadzam shah"},
            {"maran", "chenor", "temerloh", "bera", "jerantut"},
            {"bentong", "raub", "kuala lipis"},
            {"genting sempah", "janda baik", "bukit tinggi"},
            {"bukit fraser", "genting highlands", "cameron highlands"},
            {"tapah", "slim river", "tanjung malim"},
            {"ipoh", "batu gajah", "kampar", "sungai siput", "kuala kangsar"},
            {"pengkalan hulu", "grid", "lenggong"},
            {"temenggung", "belum"},
            {"teluk intan", "bagan datoh", "kampung gajah", "sri iskandar", "beruas", "parit", "lumut", "setiawan", "pulau pangkor"},
            {"selama", "taiping", "bagan serai", "parit buntar"},
            {"bukit larut"},
            {"kangar", "padang besar", "arau"},
            {"pulau pinang"},
            {"sandakan", "bandar bukit garam", "semawang", "temanggong", "tambisan"},
            {"pinangah", "terusan", "beluran", "kuamut", "telupit"},
            {"lahad datu", "kunak", "silabukan", "tungku", "sahabat", "semporna"},
            {"tawau", "balong", "merotai", "kalabakan"},
            {"kudat", "kota marudu", "pitas", "pulau banggi"},
            {"gunung kinabalu"},
            {"papar", "ranau", "kota belud", "tuaran", "penampang", "kota kinabalu"},
            {"pensiangan", "keningau", "tambunan", "nabawan"},
            {"sipitang", "membakut", "beaufort", "kuala penyu", "weston", "tenom", "long pa sia"},
            {"limbang", "sundar", "terusan", "lawas"},
            {"niah", "belaga", "sibuti", "miri", "bekenu", "marudi"},
            {"song", "bilingan", "sebauh", "bintulu", "tatau", "kapit"},
            {"igan", "kanowit", "sibu", "dalat", "oya"},
            {"belawai", "matu", "daro", "sarikei", "julau", "bitangor", "rajang"},
            {"kabong", "lingga", "sri aman", "engkelili", "betong", "spaoh", "pusa", "saratok", "roban", "debak"},
            {"samarahan", "simunjan", "serian", "sebuyau", "meludam"},
            {"kuching", "bau", "lundu", "sematan"},
            {"zon khas"},
            {"gombak", "hulu selangor", "rawang", "hulu langat", "sepang", "petaling", "shah alam"},
            {"sabak bernam", "kuala selangor", "klang", "kuala langat"},
            {"kuala terengganu", "marang"},
            {"besut", "setiu"},
            {"hulu terengganu"},
            {"kemaman", "dungun"},
            {"labuan"},
            {"putrajaya"},
            {"kuala lumpur"}
    };

    /**
     * Sets the zone code for each flat offset, grouped by state in the order DISTRICT_NAMES uses.
     * Within most states the numeric suffix counts up. The last three offsets, 56 to 58, fall
     * under the one-zone states Labuan, Putrajaya and Kuala Lumpur, and hold WLY02, SGR04 and
     * SGR03 in that order. A state's codes are found through LOCATION_POSITION, never by searching
     * for a prefix. Under that lookup, Putrajaya reaches SGR04 and Kuala Lumpur reaches SGR03.
     */
    public static final String [] CODE_LOCATIONS = new String []{
            "JHR01", "JHR02", "JHR03", "JHR04",
            "KDH01", "KDH02", "KDH03", "KDH04",
            "KDH05", "KDH06", "KDH07",
            "KTN01", "KTN02", "KTN03",
            "MLK01",
            "NGS01", "NGS02",
            "PHG01", "PHG02", "PHG03", "PHG04", "PHG05", "PHG06",
            "PRK01", "PRK02", "PRK03", "PRK04", "PRK05", "PRK06", "PRK07",
            "PLS01",
            "PNG01",
            "SBH01", "SBH02", "SBH03", "SBH04", "SBH05", "SBH06", "SBH07", "SBH08", "SBH09",
            "SWK01", "SWK02", "SWK03", "SWK04", "SWK05", "SWK06", "SWK07", "SWK08", "SWK09",
            "SGR01", "SGR02",
            "TRG01", "TRG02", "TRG03", "TRG04",
            "WLY02",
            "SGR04", "SGR03"
    };

    /**
     * Has the same 59 zone rows, in the same order, as LOCATIONS_DEFAULT, but rows 50 and 51 are
     * extended with many more towns and areas. A place name can appear in more than one row. For
     * example, "terusan" appears under both SBH02 and SWK01, and "bukit raja", "seaport", "batu
     * tiga" and "sepang" appear under both SGR01 and SGR02. Some names also repeat within a single
     * row, such as "kapar" in row 51. A search by name can therefore match more than one zone. One
     * entry in row 50, "sungai kembong, beranang", contains a comma but is still a single string.
     */
    public static final String [][] LOCATIONS =  new String[][]{
            {"pulau aur", "pemanggil"},
            {"kota tinggi", "mersing"},
            {"johor bahru", "kluang"},
            {"pontian", "batu pahat", "muar", "segamat district", "gemas"},
            {"kota setar", "kubang pasu", "pokok sena"},
            {"pendang", "kuala muda", "yan"},
            {"padang terap", "sik"},
            {"baling"},
            {"kulim", "bandar bahru"},
            {"langkawi"},
            {"gunung jerai"},
            {"kota bahru", "bachok", "pasir puteh", "tumpat", "pasir mas", "tanah merah", "machang", "kuala krai", "mukim chiku"},
            {""},
            {"jeli", "gua musang", "mukim galas", "bertam"},
            {"bandar melaka", "alor gajah", "jasin", "masjid tanah", "merlimau", "nyalas"},
            {"jempol", "tampin"},
            {"port dickson", "seremban", "kuala pilah", "jelebu", "rembau"},
            {"pulau tioman"},
            {"kuantan", "pekan", "rompin", "muadzam shah"},
            {"maran", "chenor", "temerloh", "bera", "jerantut"},
            {"bentong", "raub", "kuala lipis"},
            {"genting sempah", "janda baik", "bukit tinggi"},
            {"bukit fraser", "genting highlands", "cameron highlands"},
            {"tapah", "slim river", "tanjung malim"},
            {"ipoh", "batu gajah", "kampar", "sungai siput", "kuala kangsar"},
            {"pengkalan hulu", "grid", "lenggong"},
            {"temenggung", "belum"},
            {"teluk intan", "bagan datoh", "kampung gajah", "sri iskandar", "beruas", "parit", "lumut", "setiawan", "pulau pangkor"},
            {"selama", "taiping", "bagan serai", "parit buntar"},
            {"bukit larut"},
            {"kangar", "padang besar", "arau"},
            {"pulau pinang"},
            {"sandakan", "bandar bukit garam", "semawang", "temanggong", "tambisan"},
            {"pinangah", "terusan", "beluran", "kuamut", "telupit"},
            {"lahad datu", "kunak", "silabukan", "tungku", "sahabat", "semporna"},
            {"tawau", "balong", "merotai", "kalabakan"},
            {"kudat", "kota marudu", "pitas", "pulau banggi"},
            {"gunung kinabalu"},
            {"papar", "ranau", "kota belud", "tuaran", "penampang", "kota kinabalu"},
            {"pensiangan", "keningau", "tambunan", "nabawan"},
            {"sipitang", "membakut", "beaufort", "kuala penyu", "weston", "tenom", "long pa sia"},
            {"limbang", "sundar", "terusan", "lawas"},
            {"niah", "belaga", "sibuti", "miri", "bekenu", "marudi"},
            {"song", "bilingan", "sebauh", "bintulu", "tatau", "kapit"},
            {"igan", "kanowit", "sibu", "dalat", "oya"},
            {"belawai", "matu", "daro", "sarikei", "julau", "bitangor", "rajang"},
            {"kabong", "lingga", "sri aman", "engkelili", "betong", "spaoh", "pusa", "saratok", "roban", "debak"},
            {"samarahan", "simunjan", "serian", "sebuyau", "meludam"},
            {"kuching", "bau", "lundu", "sematan"},
            {"zon khas"},
            {"gombak", "hulu selangor", "rawang", "hulu langat", "sepang", "petaling", "shah alam",
                     "bandar baru bangi", "beranang", "kajang", "pangsun", "semenyih", "ulu langat"
                    , "ulu semenyih", "bukit raja", "damansara", "sungai buloh", "petaling jaya", "saujana", "sri damansara"
                    , "sunway", "petaling jaya selatan", "subang jaya", "batu tiga", "merbau sempak", "puchong", "seaport"
                    , "serdang", "sungai penchala", "cempaka", "country height", "hicom", "kayu ara", "kinrara", "padang jawa"
                    , "sungai besi", "penaga", "puchong jaya", "puchong perdana", "batu", "ulu kelang", "setapak", "batu arang"
                    , "kuang", "gombak setia", "kepong", "kundang", "selayang", "baru", "batu caves", "batu 20", "mimaland"
                    , "pengkalan kundang", "templer", "beranang", "cheras", "ampang", "ulu semenyih", "kajang", "semenyih"
                    , "balakong", "kacau", "tarun", "bangi lama", "bukit sungai raya", "desa raya", "dusun tua ulu langat"
                    , "simpang balak", "sri nanding", "sungai kembong, beranang", "sungai lui", "sungai makau", "sungai chua"
                    , "batang kali", "buloh telor", "ampang pechah", "ulu bernam", "ulu yam", "kalumpang", "kerling"
                    , "kuala kalumpang", "peretak", "rasa", "serendah", "sungai gumut", "sungai tinggi", "ulu yam baharu"
                    , "kuala kubu baharu", "dengkil", "labu", "bandar baru salak bangi", "bandar lapangan terbang antarabangsa sepang"
                    , "sungai merab", "sungai pelek", "air hitam permai", "bukit bisa", "bukit prang", "dato", "baru salak bangi", "tanjung mas"},
            {"sabak bernam", "kuala selangor", "klang", "kuala langat", "kapar", "bukit raja", "port swettenham"
                    ,"sultan sulaiman", "bandar shah alam", "bukit kemuning", "kapar", "meru","telok menegun", "batu empat", "padamaran"
                    ,"pulau ketam", "seaport", "batu tiga", "jugra", "kelanang", "morib", "tanjung dua belas", "telok panglima garang"
                    ,"sepang", "banting", "jenjarom", "sijangkang", "tanjong sepat", "bukit changgang", "chodoi", "kanchong", "kanchong darat"
                    ,"kelanang batu enam", "pematang pasir", "sungai manggis", "sungai raba", "telok datok", "tongkah", "teluk tambahan", "api-api"
                    ,"batang berjuntai", "ujong permatang", "ulu tinggi", "ijok", "jeram", "pasangan", "tanjong karang"
                    ,"bestari jaya", "asam jawa", "bukit rotan", "kampong kuantan", "kuala sungai buloh", "pasir penambang", "simpang tiga", "bukit belimbing"
                    ,"bukit talang", "kampung baru hulu tiram buruk", "parit mahang", "simpang tiga ijok", "sungai sembilang", "taman pkns"
                    ,"tambak jawa", "sabak", "sekinchan", "sungei ayer tawar", "sungai panjang", "bagan nakhoda omar"
                    ,"panchang bedena", "pasir panjang","bagan terap", "parit enam", "parit sembilan", "sungai air tawar", "sungai sepintas"
                    ,"parit bari", "sungai haji durani", "sungai nibong"},
            {"kuala terengganu", "marang"},
            {"besut", "setiu"},
            {"hulu terengganu"},
            {"kemaman", "dungun"},
            {"labuan"},
            {"putrajaya"},
            {"kuala lumpur"}
    };
}
