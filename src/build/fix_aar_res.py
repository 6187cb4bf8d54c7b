#!/usr/bin/env python3
"""Rewrites unpacked AAR res/ folders so that Debian's aapt (v1) links them.

Usage: fix_aar_res.py FRAMEWORK_ATTRS_FILE RES_DIR...
Writes the styleable attrs it had to drop (android:X that API 29 lacks) to stdout, one a line.
"""
import os
import re
import shutil
import sys

framework_attrs = set(open(sys.argv[1]).read().split())
dropped = set()

for res in sys.argv[2:]:
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for d in os.listdir(res):
        if not d.startswith("values"):
            continue
        for f in os.listdir(os.path.join(res, d)):
            text = open(os.path.join(res, d, f), encoding="utf-8").read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            new = text
            for _ in range(3):
                new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
            if os.path.basename(root).startswith("values"):
                new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                             r'<item name="\1" type="dimen" format="fraction">\2</item>', new)

                def styleable(m):
                    body = m.group(0)
                    body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", body)
                    body = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", body)

                    def attr(a):
                        name = a.group(1)
                        if name not in framework_attrs:
                            dropped.add(name)
                            return ""
                        return a.group(0)
                    return re.sub(r'<attr name="android:([A-Za-z0-9_]+)"[^>]*?/>', attr, body)
                new = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, new, flags=re.S)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)

print("\n".join(sorted(dropped)))
