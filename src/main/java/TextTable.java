import java.util.Vector;

public final class TextTable {

    private static Vector entries = new Vector();

    public TextTable() {
        addEntries("[modhub] |khinh c\u00f4ng |\u0111\u1ed9n th\u1ed5 |d\u1ecbch tr\u00e1i |d\u1ecbch ph\u1ea3i |chuy\u1ec3n khu |hack gi\u00e0y |\u0111\u00f3ng b\u0103ng t\u1ea5t c\u1ea3 qu\u00e1i|\u0111\u00e1nh ngang |\u0111\u00e1nh cao |\u0111\u00e1nh lan |nh\u1eb7t xa|: b\u1eadt|: t\u1eaft| \u0111\u00e3 nh\u1eb7t \u0111\u01b0\u1ee3c |T\u1ed1c \u0111\u1ed9 load game: |ModHub|C\u00e1c b\u1ea1n \u0111ang s\u1eed d\u1ee5ng pb NinjaOL Premium c\u1ee7a ModHub.example - Ch\u01a1i game \u0111i\u1ec1u \u0111\u1ed9 gi\u1eef g\u00ecn s\u1ee9c kho\u1ebb.|t\u1ef1 \u0111\u00e1nh|\u0111\u00e3 th\u00eam v\u1ecb tr\u00ed th\u1ee9: |goto |\u0111\u00e3 reset d.s v\u1ecb tr\u00ed| | |v\u1ecb tr\u00ed \u0111\u00e1nh cu\u1ed1i|\u0103n th\u1ee9c \u0103n|Kho\u1ea3ng c\u00e1ch nh\u1eb7t xa: | | | | \u0111ang \u0111\u1ee9ng nh\u00ecn b\u1ea1n.|xin ch\u00e0o |b\u1ea1n v\u1eeba xem th\u00f4ng tin c\u1ee7a |t\u00e0i kho\u1ea3n n\u00e0y \u0111ang s\u1eed d\u1ee5ng pb |NinjaOL Premium c\u1ee7a ModHub.example|Menu Premium|\u0111\u00e1nh chuy\u1ec3n v\u1ecb tr\u00ed");
    }

    // Splits the '|'-separated text and appends every part to the table.
    private static void addEntries(String string) {
        String string2 = new String(new char[]{'|'});
        if (!string.endsWith(string2)) {
            string = new StringBuffer().append(string).append(string2).toString();
        }
        int n = 0;
        int n2 = string.indexOf(string2);
        while (n2 != -1) {
            entries.addElement(string.substring(n, n2));
            n = n2 + string2.length();
            n2 = string.indexOf(string2, n);
        }
    }

    public static String getEntry(int n) {
        if (n < entries.size()) {
            return (String) entries.elementAt(n);
        }
        return new String(new char[]{'E', 'r', 'r', 'o', 'r', ' ', 'R', 'e', 'a', 'd'});
    }
}
