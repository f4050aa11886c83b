/*
 * Maps a numeric weather condition code to a fixed Persian-script title through one switch.
 * Several codes share a title, and any code without a case keeps the default set before the
 * switch. The class holds no state and has only this static method.
 */
package ir.zallenex.sdk_services;

public class WeatherHelper {

    public static String getPersianWeatherTitle(int weatherCode) {
        // This default ("clear") is returned for every code that has no case, for example 0,
        // negative numbers and 800.
        String state = "صاف";
        // Stacked case labels without a break share the next assignment, and each group ends in
        // break. A code therefore gets exactly one title and never falls into the next group.
        switch (weatherCode) {
            // The 2xx codes give thunder-and-lightning titles graded light to heavy. 200, 201 and
            // 231 share the one with rain.
            case 200:
            case 201:
            case 231:
                state = "رعد و برق همراه باران";
                break;
            case 202:
                state = "رعد و برق با باران شدید";
                break;
            case 210:
                state = "رعد و برق خفیف";
                break;
            case 211:
            case 221:
                state = "رعد و برق";
                break;
            case 212:
                state = "رعد و برق شدید";
                break;
            case 230:
                state = "رعد و برق همراه باران خفیف";
                break;
            case 232:
                state = "رعد و برق همراه باران شدید";
                break;
            // The 3xx and 5xx codes share rain titles where they line up. For example, 300 and 500
            // both give light rain, and 302 and 502 both give heavy rain.
            case 300:
            case 500:
                state = "باران خفیف";
                break;
            case 301:
            case 501:
            case 511:
                state = "بارانی";
                break;
            case 302:
            case 502:
                state = "باران شدید";
                break;
            case 310:
                state = "بارش باران خفیف";
                break;
            case 311:
                state = "بارش باران";
                break;
            case 312:
                state = "بارش باران شدید";
                break;
            case 313:
            case 321:
                state = "رگبار";
                break;
            case 314:
                state = "رگبار شدید";
                break;
            case 503:
            case 504:
                state = "باران بسیار شدید";
                break;
            case 520:
            case 521:
                state = "بارش رگباری";
                break;
            case 522:
            case 531:
                state = "بارش رگباری شدید";
                break;
            // The 6xx codes give snow titles. 615 and 616 are the mixed rain-and-snow cases.
            case 600:
                state = "برف خفیف";
                break;
            case 601:
            case 611:
            case 620:
            case 621:
                state = "برفی";
                break;
            case 602:
            case 612:
            case 622:
                state = "برف شدید";
                break;
            case 615:
                state = "بارش خفیف و برفی";
                break;
            case 616:
                state = "برفی و بارانی";
                break;
            // The 7xx codes give haze, smoke, dust and fog titles. 721 is grouped with 801–804 and
            // returns the cloudy title.
            case 701:
                state = "غبار آلود";
                break;
            case 711:
                state = "دود غلیظ";
                break;
            case 721:
            case 801:
            case 802:
            case 803:
            case 804:
                state = "ابری";
                break;
            case 731:
                state = "گرد و غبار";
                break;
            case 741:
                state = "مه آلود";
                break;
            case 751:
                state = "شن پراکنده";
                break;
            case 761:
                state = "گرد و خاک پراکنده";
                break;
            case 762:
                state = "خاکستر آتش فشانی";
                break;
            case 771:
                state = "طوفان شن";
                break;
            case 781:
                state = "گردباد";
                break;
            // The 9xx codes give storm, temperature, hail and wind titles. 902 and 962 share one,
            // as do 905 and 957.
            case 900:
                state = "گرد باد";
                break;
            case 901:
                state = "طوفان گرمسیری";
                break;
            case 902:
            case 962:
                state = "تند باد";
                break;
            case 903:
                state = "سرد";
                break;
            case 904:
                state = "گرم";
                break;
            case 905:
            case 957:
                state = "وزش باد";
                break;
            case 906:
                state = "تگرگ";
                break;
            case 952:
            case 953:
                state = "نسیم ملایم";
                break;
            case 954:
                state = "نسیم";
                break;
            case 955:
                state = "نسیم بهاری";
                break;
            case 956:
            case 958:
            case 959:
                state = "باد شدید";
                break;
            case 960:
                state = "طوفان";
                break;
            case 961:
                state = "طوفان شدید";
                break;
        }
        // The switch only overwrites the default, so the result is never null.
        return state;
    }
}
