#!/usr/bin/env python3
"""Adds the Android resources that the Java code names and src/main/res lacks.

Add-only: an existing file or entry is never changed, so hand-written resources stay.
Run from the project root: python3 tools/genres.py
- layouts: the views each screen, dialog or item binds (ButterKnife _ViewBinding files,
  findViewById / getView calls with their casts), under a vertical LinearLayout;
- ids, strings (with %s slots for the format arguments the code passes), colours (from the
  hex in the name), dimens, styles, anims;
- drawables and mipmaps: a small solid PNG each, its colour taken from the name.
"""
import hashlib, os, re, struct, zlib

SRC = ["src/main/java", "stubs"]
RES = "src/main/res"
WIDGETS = ("android.widget.", "android.view.", "android.webkit.")


def java_files():
    for root in SRC:
        for d, _, fs in os.walk(root):
            for f in fs:
                if f.endswith(".java"):
                    yield os.path.join(d, f)


texts = {p: open(p, encoding="utf-8", errors="replace").read() for p in java_files()}
refs = {}
for p, t in texts.items():
    for typ, name in re.findall(r"\bR\.(\w+)\.(\w+)", t):
        refs.setdefault(typ, set()).add(name)


# resources that hand-edited XML names (e.g. @string/x in a layout)
for d, _, fs in os.walk(RES):
    for f in fs:
        if f.endswith(".xml"):
            for typ, name in re.findall(r"@(string|color|drawable|mipmap|dimen|style)/(\w+)", open(os.path.join(d, f), encoding="utf-8").read()):
                refs.setdefault(typ, set()).add(name)


def imports(t):
    m = {}
    for fq in re.findall(r"^import\s+([\w.]+);", t, re.M):
        m[fq.rsplit(".", 1)[1]] = fq
    pkg = re.search(r"^package\s+([\w.]+);", t, re.M)
    return m, pkg.group(1) if pkg else ""


def tag_for(simple, t, path):
    imp, pkg = imports(t)
    if simple in ("View",):
        return "View"
    fq = imp.get(simple)
    if fq is None:
        same = os.path.join(os.path.dirname(path), simple + ".java")
        if os.path.exists(same):
            fq = pkg + "." + simple
    if fq is None or fq.startswith(WIDGETS):
        return simple
    return fq


def view_types(path):
    """id -> tag for the views that one file (and its _ViewBinding) looks up."""
    out = {}
    files = [path]
    vb = path[:-5] + "_ViewBinding.java"
    if os.path.exists(vb):
        files.append(vb)
    for f in files:
        t = texts.get(f) or open(f, encoding="utf-8").read()
        for idn, typ in re.findall(r"findRequiredViewAsType\(\s*\w+\s*,\s*R\.id\.(\w+)\s*,[^;]*?,\s*([\w.]+)\.class\)", t):
            out[idn] = tag_for(typ, t, f)
        for idn, typ in re.findall(r"castView\(\s*\w+\s*,\s*R\.id\.(\w+)\s*,[^;]*?,\s*([\w.]+)\.class\)", t):
            out[idn] = tag_for(typ, t, f)
        pats = [
            r"\(\s*\(?\s*([A-Z]\w*)\s*\)\s*[\w.()]*?(?:findViewById|getView)\(\s*R\.id\.(\w+)\s*\)",
            r"\b([A-Z]\w*)(?:<[^>]*>)?\s+\w+\s*=\s*[\w.()]*?(?:findViewById|getView)\(\s*R\.id\.(\w+)\s*\)",
            r"\.<\s*([A-Z]\w*)\s*>\s*getView\(\s*R\.id\.(\w+)\s*\)",
            r"\b(?:this\.)?(\w+)\s*=\s*[\w.()]*?(?:findViewById|getView)\(\s*R\.id\.(\w+)\s*\)",
        ]
        for i, pat in enumerate(pats):
            for a, idn in re.findall(pat, t):
                if i == 3:
                    # field assignment: find the field's declared type
                    m = re.search(r"\b([A-Z]\w*)(?:<[^>]*>)?\s+" + re.escape(a) + r"\s*[;=]", t)
                    if not m:
                        continue
                    a = m.group(1)
                if a in ("View", "R", "Object", "String") and idn in out:
                    continue
                out.setdefault(idn, tag_for(a, t, f))
        # fragment containers
        for idn in re.findall(r"\.(?:add|replace)\(\s*R\.id\.(\w+)", t):
            out[idn] = "FrameLayout"
        for idn in re.findall(r"R\.id\.(\w+)", t):
            out.setdefault(idn, None)
    return out


def layout_users():
    users = {}
    for p, t in texts.items():
        if p.endswith("_ViewBinding.java"):
            continue
        for name in set(re.findall(r"R\.layout\.(\w+)", t)):
            users.setdefault(name, []).append(p)
    return users


def write_layout(name, paths):
    f = os.path.join(RES, "layout", name + ".xml")
    if os.path.exists(f):
        return
    views = {}
    for p in paths:
        # a file that names several layouts: only ids that the file does not leave to another
        for idn, tag in view_types(p).items():
            if tag or idn not in views:
                views[idn] = tag or views.get(idn)
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:layout_width="match_parent"', '    android:layout_height="match_parent"',
             '    android:orientation="vertical">']
    for idn in sorted(views):
        tag = views[idn] or "TextView"
        lines.append('    <%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content" />' % (tag, idn))
    lines.append("</LinearLayout>")
    os.makedirs(os.path.dirname(f), exist_ok=True)
    open(f, "w").write("\n".join(lines) + "\n")


def existing(kind):
    have = set()
    d = os.path.join(RES, "values")
    if os.path.isdir(d):
        for fn in os.listdir(d):
            have |= set(re.findall(r'<%s name="(\w+)"' % kind, open(os.path.join(d, fn)).read()))
            if kind == "item":
                have |= set(re.findall(r'<item type="id" name="(\w+)"', open(os.path.join(d, fn)).read()))
    return have


def format_args():
    n = {}
    for t in texts.values():
        for m in re.finditer(r"getString\(\s*R\.string\.(\w+)\s*([,)])", t):
            name, c = m.group(1), m.group(2)
            i = m.end()
            if c == ")":
                before = t[max(0, m.start() - 40):m.start()]
                if "format(" not in before:
                    continue
            depth, count = 1, (1 if c == "," else 0)
            if c == ")":
                depth = 1
                # String.format(getString(R.string.x), a, b): count the outer call's commas
            while i < len(t) and depth > 0:
                ch = t[i]
                if ch in "([{":
                    depth += 1
                elif ch in ")]}":
                    depth -= 1
                elif ch == "," and depth == 1:
                    count += 1
                i += 1
            n[name] = max(n.get(name, 0), count)
    return n


def add_values(fname, kind, entries):
    if not entries:
        return
    f = os.path.join(RES, "values", fname)
    body = open(f).read() if os.path.exists(f) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    body = body.replace("</resources>", "".join(entries) + "</resources>")
    open(f, "w").write(body)


def color_of(name):
    m = re.findall(r"(?<![0-9a-fA-F])([0-9a-fA-F]{8}|[0-9a-fA-F]{6})(?![0-9a-fA-F])", name)
    if m:
        return "#" + m[-1]
    m = re.findall(r"(?<![0-9a-fA-F])([0-9a-fA-F]{4})(?![0-9a-fA-F])", name)
    if m:
        return "#" + "ff" + m[-1]
    for word, c in (("white", "#ffffff"), ("black", "#000000"), ("transparent", "#00000000"), ("red", "#e53935"), ("gray", "#999999"), ("grey", "#999999")):
        if word in name:
            return c
    return "#" + hashlib.md5(name.encode()).hexdigest()[:6]


def png(path, rgb, size=24):
    raw = b"".join(b"\0" + bytes(rgb) * size for _ in range(size))
    def chunk(k, d):
        return struct.pack(">I", len(d)) + k + d + struct.pack(">I", zlib.crc32(k + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "wb").write(data)


def main():
    users = layout_users()
    for name in sorted(refs.get("layout", ())):
        write_layout(name, users.get(name, []))
    # ids that no layout holds
    in_layouts = set()
    ld = os.path.join(RES, "layout")
    for fn in os.listdir(ld) if os.path.isdir(ld) else []:
        in_layouts |= set(re.findall(r'@\+id/(\w+)', open(os.path.join(ld, fn)).read()))
    have = existing("item")
    add_values("ids.xml", "item", ['    <item type="id" name="%s" />\n' % i for i in sorted(refs.get("id", set()) - in_layouts - have)])
    fa = format_args()
    have = existing("string")
    ents = []
    for s in sorted(refs.get("string", set()) - have):
        text = s.replace("_", " ").strip().capitalize()
        k = fa.get(s, 0)
        if k:
            text += " " + " ".join("%%%d$s" % (i + 1) for i in range(k))
        ents.append('    <string name="%s">%s</string>\n' % (s, text))
    add_values("strings.xml", "string", ents)
    have = existing("color")
    add_values("colors.xml", "color", ['    <color name="%s">%s</color>\n' % (c, color_of(c)) for c in sorted(refs.get("color", set()) - have)])
    have = existing("dimen")
    add_values("dimens.xml", "dimen", ['    <dimen name="%s">%sdp</dimen>\n' % (d, (re.findall(r"\d+", d) or ["12"])[-1]) for d in sorted(refs.get("dimen", set()) - have)])
    have = existing("style")
    ents = []
    for s in sorted(refs.get("style", set()) - have):
        ents.append('    <style name="%s" parent="Theme.AppCompat.Light.Dialog">\n'
                    '        <item name="windowNoTitle">true</item>\n'
                    '        <item name="android:windowBackground">@android:color/transparent</item>\n'
                    '    </style>\n' % s)
    add_values("styles.xml", "style", ents)
    for a in sorted(refs.get("anim", ())):
        f = os.path.join(RES, "anim", a + ".xml")
        if not os.path.exists(f):
            os.makedirs(os.path.dirname(f), exist_ok=True)
            frm, to = ("100%p", "0") if "in" in a.split("_")[-1] else ("0", "-100%p")
            open(f, "w").write('<?xml version="1.0" encoding="utf-8"?>\n<translate xmlns:android="http://schemas.android.com/apk/res/android"\n'
                               '    android:duration="300" android:fromYDelta="%s" android:toYDelta="%s" />\n' % (frm, to))
    for kind, folder in (("drawable", "drawable"), ("mipmap", "mipmap")):
        for d in sorted(refs.get(kind, ())):
            d_dir = os.path.join(RES, folder)
            if os.path.isdir(d_dir) and any(fn.split(".")[0] == d for fn in os.listdir(d_dir)):
                continue
            c = color_of(d)[1:7]
            png(os.path.join(d_dir, d + ".png"), bytes.fromhex(c))


main()
