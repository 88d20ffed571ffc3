"""Writes each Android library's R class from its R.txt, with the values the app's link gave them."""
import os
import re
import sys

app_txt, aar_dir, out_dir = sys.argv[1:4]
values = {}
for line in open(app_txt):
    parts = line.split(' ', 3)
    values[(parts[1], parts[2])] = line
packages = {}
for lib in sorted(os.listdir(aar_dir)):
    r_txt = os.path.join(aar_dir, lib, 'R.txt')
    manifest = os.path.join(aar_dir, lib, 'AndroidManifest.xml')
    if not os.path.exists(r_txt) or not os.path.exists(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package == 'com.slomo.lapse':
        continue
    symbols = packages.setdefault(package, set())
    for line in open(r_txt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            symbols.add((parts[1], parts[2]))
for package, symbols in packages.items():
    by_type = {}
    for key in sorted(symbols):
        by_type.setdefault(key[0], []).append(values[key])
    body = []
    for res_type, lines in sorted(by_type.items()):
        body.append('  public static final class %s {' % res_type)
        for line in lines:
            kind, _, name, value = line.strip().split(' ', 3)
            if kind == 'int[]':
                body.append('    public static final int[] %s = %s;' % (name, value))
            else:
                body.append('    public static final int %s = %s;' % (name, value))
        body.append('  }')
    path = os.path.join(out_dir, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (package, '\n'.join(body)))
