#!/usr/bin/env python3
"""Writes the R class of each unpacked AAR from its R.txt, taking the values from the app's linked R.java.
Usage: library_r.py APP_R_JAVA OUT_DIR AAR_DIR"""
import os, re, sys

app_r, out_dir, aar_dir = sys.argv[1:4]
text = open(app_r, encoding="utf-8").read()
starts = [(m.start(), m.group(1)) for m in re.finditer(r"public static final class (\w+)", text)]
values = {}
for m in re.finditer(r"public static final (int(?:\[\])?) (\w+)\s*=\s*([^;]*);", text):
    kind = [k for pos, k in starts if pos < m.start()][-1]
    values[(kind, m.group(2))] = (m.group(1), " ".join(m.group(3).split()))

for name in sorted(os.listdir(aar_dir)):
    rtxt = os.path.join(aar_dir, name, "R.txt")
    manifest = os.path.join(aar_dir, name, "AndroidManifest.xml")
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    classes = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split()
        if len(parts) < 3 or (parts[1], parts[2]) not in values:
            continue
        jtype, value = values[(parts[1], parts[2])]
        classes.setdefault(parts[1], []).append("    public static final %s %s = %s;" % (jtype, parts[2], value))
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for k, fields in classes.items():
            f.write("  public static final class %s {\n%s\n  }\n" % (k, "\n".join(fields)))
        f.write("}\n")
