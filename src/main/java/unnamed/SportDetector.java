/*
 * Guesses a sport from free text by splitting it into lowercase tokens and matching them against
 * tag tables that the static initializer fills once. Each token is checked first as the second
 * half of a two-token phrase, then as an exact tag, then by prefix. Of all hits the one with the
 * highest priority wins, and on a tie the earliest hit stays. Football entries carry priority 0,
 * while other sports carry 1 for words and exact tags and 2 for phrases, so any other sport
 * outranks football. Text with no hits yields null.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class SportDetector {
    /**
     * Whole-token tags; a token must equal the key exactly after normalization.
     */
    public static final HashMap<String, SportMatch> exactTags = new HashMap();
    /**
     * Filled by addWords with stems of 4 to 12 characters; detectSport reaches word stems only
     * through prefixIndex lookups.
     */
    public static final HashMap<String, SportMatch> wordTags = new HashMap();
    /**
     * Its getValue() is read by findPrefixMatch as a HashMap from four-character keys to lists of
     * Pair3(prefix, SportMatch).
     */
    public static final Logger5 prefixIndex;
    /**
     * Two-token phrases, keyed as the two normalized tokens joined by one space.
     */
    public static final HashMap<String, SportMatch> phraseTags;

    static {
        IndexedInitializer initPrefix = new IndexedInitializer(0xd);
        prefixIndex = new Logger5(initPrefix);
        phraseTags = new HashMap<>();

        Sport football = Sport.FOOTBALL;
        addWords(football, "\u0444\u0443\u0442\u0431\u043e\u043b" /* футбол */, "\u0444\u0443\u0442\u0437\u0430\u043b" /* футзал */,
                "football", "soccer", "fu\u00dfball", "fussball", "futbol", "futebol",
                "f\u00fatbol", "futbal", "fotbal", "fotboll", "fodbold", "fotball", "voetbal", "jalgpall",
                "pi\u0142ka", "calcio", "bundesliga", "eredivisie", "laliga",
                "\u0447\u0435\u043c\u043f\u0438\u043e\u043d\u0448\u0438\u043f" /* чемпионшип */,
                "\u0447\u0435\u043c\u043f\u0456\u043e\u043d\u0448\u0438\u043f" /* чемпіоншип */);
        addExactTags(football, "\u0440\u043f\u043b" /* рпл */, "\u0430\u043f\u043b" /* апл */, "\u0443\u043f\u043b" /* упл */,
                "\u0444\u043d\u043b" /* фнл */, "efl", "uefa", "\u0443\u0435\u0444\u0430" /* уефа */, "fifa",
                "\u0444\u0438\u0444\u0430" /* фифа */, "mls", "epl", "wsl", "ligue", "nwsl", "usl", "spfl", "loi");
        addPhrases(football,
                "serie a", "\u0441\u0435\u0440\u0438\u044f \u0430" /* серия а */,
                "la liga", "\u043b\u0430 \u043b\u0438\u0433\u0430" /* ла лига */,
                "\u043b\u0438\u0433\u0430 \u0447\u0435\u043c\u043f\u0438\u043e\u043d\u043e\u0432" /* лига чемпионов */,
                "\u043b\u0456\u0433\u0430 \u0447\u0435\u043c\u043f\u0456\u043e\u043d\u0456\u0432" /* ліга чемпіонів */,
                "champions league",
                "europa league",
                "\u043b\u0438\u0433\u0430 \u0435\u0432\u0440\u043e\u043f\u044b" /* лига европы */,
                "fa cup",
                "\u043a\u0443\u0431\u043e\u043a \u0430\u043d\u0433\u043b\u0438\u0438" /* кубок англии */,
                "premier league",
                "\u043f\u0440\u0435\u043c\u044c\u0435\u0440 \u043b\u0438\u0433\u0430" /* премьер лига */,
                "a league", "league cup",
                "\u0441\u0435\u0440\u0438\u044f \u0431" /* серия б */, "serie b", "ligue 1", "ligue 2");

        Sport hockey = Sport.HOCKEY;
        addWords(hockey, "\u0445\u043e\u043a\u043a\u0435\u0439" /* хоккей */, "\u0445\u043e\u043a\u0435\u0439" /* хокей */,
                "hockey", "eishockey", "j\u00e4\u00e4kiekko", "hokej", "hokejs", "j\u00e4\u00e4hoki");
        addExactTags(hockey,
                "\u043a\u0445\u043b" /* кхл */, "khl", "nhl",
                "\u043d\u0445\u043b" /* нхл */, "\u0432\u0445\u043b" /* вхл */,
                "\u043c\u0445\u043b" /* мхл */, "shl", "liiga");

        Sport basketball = Sport.BASKETBALL;
        addWords(basketball, "\u0431\u0430\u0441\u043a\u0435\u0442\u0431\u043e\u043b" /* баскетбол */,
                "basketball", "basketbol", "basketbols", "krep\u0161inis", "korvpall", "koszyk\u00f3w",
                "basquete", "baloncesto", "pallacanest",
                "euroleague", "\u0435\u0432\u0440\u043e\u043b\u0438\u0433\u0430" /* евролига */, "eurocup");
        addExactTags(basketball, "nba", "\u043d\u0431\u0430" /* нба */, "wnba",
                "\u0432\u0442\u0431" /* втб */, "acb", "ncaab", "basket");

        Sport tennis = Sport.TENNIS;
        addWords(tennis, "\u0442\u0435\u043d\u043d\u0438\u0441" /* теннис */, "\u0442\u0435\u043d\u0456\u0441" /* теніс */,
                "tennis", "tenis", "teniss", "tenisas");
        addExactTags(tennis, "atp", "wta", "\u0430\u0442\u043f" /* атп */, "\u0432\u0442\u0430" /* вта */);

        Sport volleyball = Sport.VOLLEYBALL;
        addWords(volleyball, "\u0432\u043e\u043b\u0435\u0439\u0431\u043e\u043b" /* волейбол */,
                "volleyball", "voleibol", "volejbal", "volejbols", "pallavolo", "siatk\u00f3w",
                "tinklinis", "v\u00f5rkpall");
        addExactTags(volleyball, "volley");

        Sport handball = Sport.HANDBALL;
        addWords(handball, "\u0433\u0430\u043d\u0434\u0431\u043e\u043b" /* гандбол */,
                "handball", "handbal", "h\u00e5ndbold", "rankinis", "k\u00e4sipall", "pallamano", "balonmano", "handbol");

        Sport combat = Sport.COMBAT;
        addWords(combat,
                "\u0431\u043e\u043a\u0441" /* бокс */, "boxing",
                "\u0435\u0434\u0438\u043d\u043e\u0431\u043e\u0440\u0441\u0442\u0432" /* единоборств */,
                "\u043a\u0438\u043a\u0431\u043e\u043a\u0441\u0438\u043d\u0433" /* кикбоксинг */,
                "kickbox",
                "\u0431\u043e\u0440\u044c\u0431\u0430" /* борьба */, "wrestling",
                "\u0440\u0435\u0441\u043b\u0438\u043d\u0433" /* реслинг */,
                "\u0440\u0435\u0441\u0442\u043b\u0438\u043d\u0433" /* рестлинг */,
                "\u0431\u043e\u0439\u0446\u043e\u0432\u0441\u043a" /* бойцовск */,
                "\u043a\u0443\u043b\u0430\u0447\u043d" /* кулачн */,
                "boxeo", "boxen", "pugilato", "muay"
        );
        addExactTags(combat,"ufc", "mma",
                "\u043c\u043c\u0430" /* мма */, "wwe", "aew", "pfl", "bellator",
                "fight", "fights", "\u0431\u043e\u0438" /* бои */, "\u0431\u043e\u0439" /* бой */, "ksw");
        addPhrases(combat, "fight night", "fight nights", "top dog", "hardcore fighting");

        Sport motor = Sport.MOTOR;
        addWords(motor,
                "\u0444\u043e\u0440\u043c\u0443\u043b\u0430" /* формула */, "formula", "motogp", "nascar", "supercars",
                "\u0440\u0430\u043b\u043b\u0438" /* ралли */, "rally", "indycar",
                "\u043c\u043e\u0442\u043e\u0441\u043f\u043e\u0440\u0442" /* мотоспорт */,
                "\u0430\u0432\u0442\u043e\u0441\u043f\u043e\u0440\u0442" /* автоспорт */,
                "motorsport", "superbike",
                "\u0430\u0432\u0442\u043e\u0433\u043e\u043d\u043a" /* автогонк */,
                "\u043c\u043e\u0442\u043e\u0433\u043e\u043d\u043a" /* мотогонк */,
                "dakar", "\u0434\u0430\u043a\u0430\u0440" /* дакар */
        );
        addExactTags(motor, "f1", "\u04441" /* ф1 */, "dtm", "wrc", "wec", "f2", "f3", "motogp", "moto2", "moto3");
        // The grand prix phrases are stored directly with priority 0 rather than through
        // addPhrases, which would give MOTOR priority 2. So an earlier priority-0 hit is not
        // displaced by them, and any priority-1 hit displaces them.
        int priority = 0;
        Sport indexSval = Sport.MOTOR;
        String[] grandprix = {"\u0433\u0440\u0430\u043d \u043f\u0440\u0438" /* гран при */, "grand prix"};
        for (int i = 0; i < grandprix.length; i++) {
            phraseTags.put(grandprix[i], new SportMatch(indexSval, priority));
        }

        String[] nfl = {"nfl", "ncaaf", "\u043d\u0444\u043b" /* нфл */, "cfl"};
        Sport american = Sport.AMERICAN_FOOTBALL;
        addExactTags(american, nfl);
        addPhrases(american,
                "college football",
                "\u0430\u043c\u0435\u0440\u0438\u043a\u0430\u043d\u0441\u043a\u0438\u0439 \u0444\u0443\u0442\u0431\u043e\u043b" /* американский футбол */,
                "american football", "super bowl");

        Sport baseball = Sport.BASEBALL;
        addWords(baseball, "baseball", "\u0431\u0435\u0439\u0441\u0431\u043e\u043b" /* бейсбол */,
                "b\u00e9isbol", "beisebol");
        addExactTags(baseball, "mlb");

        Sport rugby = Sport.RUGBY;
        addWords(rugby, "rugby", "\u0440\u0435\u0433\u0431\u0438" /* регби */, "rugbi");
        addExactTags(rugby, "nrl", "afl", "aflw", "urc");
        addPhrases(rugby, "australian rules", "six nations");
        Sport cricket = Sport.CRICKET;
        addWords(cricket, "cricket", "\u043a\u0440\u0438\u043a\u0435\u0442" /* крикет */);
        addExactTags(cricket, "t20", "odi", "ipl", "wbbl", "bbl");
        addPhrases(cricket, "big bash", "test match");
        Sport golf = Sport.GOLF;
        addWords(golf, "golf", "\u0433\u043e\u043b\u044c\u0444" /* гольф */);
        addExactTags(golf, "lpga", "pga", "dpwt");
        addPhrases(golf, "ryder cup", "liv golf");
        Sport winterSport = Sport.WINTER;
        addWords(winterSport,
                "\u0431\u0438\u0430\u0442\u043b\u043e\u043d" /* биатлон */, "biathlon",
                "\u043b\u044b\u0436\u043d" /* лыжн */, "\u043b\u044b\u0436\u0438" /* лыжи */, "skiing",
                "\u0444\u0438\u0433\u0443\u0440\u043d" /* фигурн */, "figure",
                "curling",
                "\u043a\u0451\u0440\u043b\u0438\u043d\u0433" /* кёрлинг */,
                "\u043a\u0435\u0440\u043b\u0438\u043d\u0433" /* керлинг */,
                "\u043a\u043e\u043d\u044c\u043a\u043e\u0431\u0435\u0436" /* конькобеж */, "skating",
                "\u0431\u043e\u0431\u0441\u043b\u0435\u0439" /* бобслей */, "bobsleigh",
                "\u0441\u0430\u043d\u043d\u044b\u0439" /* санный */, "snowboard",
                "\u0441\u043d\u043e\u0443\u0431\u043e\u0440\u0434" /* сноуборд */,
                "\u0444\u0440\u0438\u0441\u0442\u0430\u0439\u043b" /* фристайл */, "slalom",
                "\u0441\u043b\u0430\u043b\u043e\u043c" /* слалом */, "\u0142y\u017cwiar", "biatlon");
        addExactTags(winterSport, "ski");
        // These tags are added after the main tables; because HashMap.put replaces, a key
        // registered twice keeps the later sport.
        addExactTags(volleyball, "flovolleyball");
        addExactTags(hockey, "flohockey");
        addExactTags(football, "flofc", "flosoccer");
        addExactTags(american, "flofootball");
        addExactTags(combat, "flowrestling", "flograppling", "flocombat");
        addExactTags(motor, "floracing", "flodirt");
        addExactTags(baseball, "flobaseball");
        addExactTags(basketball, "flohoops");
        addExactTags(rugby, "florugby");
    }

    public static Sport detectSport(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        // 24 is only the initial capacity; longer tokens grow the builder.
        StringBuilder sb = new StringBuilder(24);
        int stringLength = str.length();
        SportMatch sportMatch = null;
        String lastWord = null;
        // One extra iteration with a space flushes the last word
        for (int i = 0; i <= stringLength; i++) {
            char charValue;
            if (i < stringLength) {
                charValue = str.charAt(i);
            } else {
                charValue = 32;
            }
            // Any character that is not a letter or digit ends a token, so "f1" stays one token
            // while "moto-gp" becomes "moto" and "gp". Runs of separators produce no empty tokens
            // because of the length check.
            if (!Character.isLetterOrDigit(charValue)) {
                if (sb.length() > 0) {
                    String word = sb.toString();
                    sb.setLength(0);
                    SportMatch phraseMatch = null;
                    if (lastWord != null) {
                        // lastWord survives separators, including punctuation, so "fa,cup" still
                        // matches the phrase "fa cup". Only adjacent token pairs are tried, so a
                        // phrase can match only if it has exactly two tokens.
                        phraseMatch = phraseTags.get(lastWord + " " + word);
                    }
                    // Strict > keeps the earlier hit on equal priority. Example: "NHL top dog"
                    // first sets HOCKEY from the exact tag nhl (priority 1), then the phrase "top
                    // dog" (COMBAT, priority 2) replaces it.
                    if (phraseMatch != null && (sportMatch == null || phraseMatch.priority > sportMatch.priority)) {
                        sportMatch = phraseMatch;
                    }
                    // The prefix lookup runs only when no exact tag exists, so an exact tag
                    // shadows any stem for the same token.
                    SportMatch wordMatch = exactTags.get(word);
                    if (wordMatch == null) {
                        wordMatch = findPrefixMatch(word);
                    }
                    // Example: "mls nhl" gives HOCKEY because nhl (1) beats mls (0), and "nhl mls"
                    // also gives HOCKEY because mls (0) cannot replace nhl.
                    if (wordMatch != null && (sportMatch == null || wordMatch.priority > sportMatch.priority)) {
                        sportMatch = wordMatch;
                    }
                    
                    lastWord = word;
                }
            } else {
                sb.append(normalizeChar(charValue));
            }
        }
        if (sportMatch != null) {
            return sportMatch.sport;
        } else {
            return null;
        }
    }

    /**
     * @param ch The char to be normalised
     * @return Normalized char
     */
    public static char normalizeChar(char ch) {
        int iV;
        int i = ch;
        // ASCII is lowercased by hand: 'N' (78) becomes 78 + 32 = 110, 'n', and any other ASCII
        // passes through unchanged.
        if (i < 128) {

            if (65 <= i && i < 91) {
                iV = i + 32;
                return (char) iV;
            }
            iV = i;
            return (char) iV;
        }
        // ё (U+0451) and Ё (U+0401) both fold to е (U+0435); any other non-ASCII char goes through
        // Character.toLowerCase.
        if (i == 1105 || i == 1025) {
            return 1077;
        }
        iV = Character.toLowerCase((char) i);
        return (char) iV;
    }

    /**
     * Registers two-token phrases with priority 0 for FOOTBALL and 2 otherwise, so a phrase
     * outranks a word or exact tag of another sport.
     */
    public static void addPhrases(Sport sport, String... varArgs) {
        int i;
        for (String str : varArgs) {
            if (sport == Sport.FOOTBALL) {
                i = 0;
            } else {
                i = 2;
            }
            SportMatch sportMatch = new SportMatch(sport, i);
            phraseTags.put(str, sportMatch);
        }
    }

    /**
     * Registers word stems with priority 0 for FOOTBALL and 1 otherwise. A stem shorter than 4 or
     * longer than 12 characters, or one containing a space, goes to Helpers2.reportInvalid instead
     * of being stored.
     */
    public static void addWords(Sport sport, String... varArgs) {
        for (String str : varArgs) {
            int length = str.length();
            // Words are looked up by their first four characters
            if (4 > length || length >= 13 || StringUtils.containsChar(str, ' ')) {
                Helpers2.reportInvalid(str);
                break;
            }
            SportMatch sportMatch = new SportMatch(
                    sport, sport == Sport.FOOTBALL ? 0 : 1);

            wordTags.put(str, sportMatch);
        }
    }

    /**
     * Returns the first entry in the four-character bucket whose prefix starts the token, so
     * bucket order decides between overlapping stems; for example, "hockeyroos" looks in the
     * "hock" bucket. Tokens shorter than four characters never match here and depend on exactTags.
     */
    public static SportMatch findPrefixMatch(String str) {
        if (str.length() >= 4) {
            String key = str.substring(0, 4);
            List list = (List) ((HashMap) prefixIndex.getValue()).get(key);
            if (list != null) {
                for (Pair3 pair : (List<Pair3>) list) {
                    String prefix = (String) pair.first;
                    SportMatch sportMatch = (SportMatch) pair.second;
                    if (StringAffixes.startsWith(str, prefix, false)) {
                        return sportMatch;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Registers whole-token tags with priority 0 for FOOTBALL and 1 otherwise; a key must already
     * be in normalized lowercase form to match.
     */
    public static void addExactTags(Sport sport, String... varArgs) {
        int i;
        for (String str : varArgs) {
            if (sport == Sport.FOOTBALL) {
                i = 0;
            } else {
                i = 1;
            }
            SportMatch sportMatch = new SportMatch(sport, i);
            exactTags.put(str, sportMatch);
        }
    }
}
