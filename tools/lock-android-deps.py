#!/usr/bin/env python3
"""Dev-time helper: computes the Gradle-like closure (highest version wins, POM constraints honoured)
of the Android roots in android-roots.txt and prints one G:A:V:type line per artifact that has a file.
Downloads POMs/artifacts through `mvn dependency:get` (the configured registry)."""
import re, subprocess, sys, os
M2 = os.path.expanduser('~/.m2/repository')
def path(g, a, v, ext): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
def get(coord):
    return subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={coord}', '-Dtransitive=false'],
                          stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL).returncode == 0
def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r'[.\-]', v)]
pomcache = {}
def pom(g, a, v):
    k = (g, a, v)
    if k in pomcache: return pomcache[k]
    p = path(g, a, v, 'pom')
    if not os.path.exists(p) and not get(f'{g}:{a}:{v}:pom'):
        print(f'REFUSED pom {g}:{a}:{v}', file=sys.stderr); pomcache[k] = None; return None
    t = open(p).read()
    props = dict(re.findall(r'<(?!/)([\w.\-]+)>([^<]*)</\1>', (re.search(r'<properties>(.*?)</properties>', t, re.S) or [None, ''])[1]))
    props.update({'project.version': v, 'pom.version': v})
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    pack = (re.search(r'<packaging>(.*?)</packaging>', t) or [None, 'jar'])[1]
    dm = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', t, re.S)
    cons = {}
    if dm:
        for d in re.findall(r'<dependency>(.*?)</dependency>', dm.group(1), re.S):
            f = dict(re.findall(r'<(groupId|artifactId|version|scope)>(.*?)<', d))
            if f.get('scope') != 'import' and 'version' in f: cons[(f['groupId'], f['artifactId'])] = sub(f['version'])
    body = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', t, flags=re.S)
    deps = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', body, re.S):
        d = re.sub(r'<exclusions>.*?</exclusions>', '', d, flags=re.S)
        f = dict(re.findall(r'<(groupId|artifactId|version|scope|optional|type)>(.*?)<', d))
        if f.get('scope', 'compile') not in ('compile', 'runtime') or f.get('optional') == 'true': continue
        ver = sub(f.get('version', ''))
        ver = re.sub(r'^\[([^,\]]+).*$', r'\1', ver)  # [x] / [x,y) -> x
        deps.append((f['groupId'], f['artifactId'], ver))
    pomcache[k] = (pack, deps, cons); return pomcache[k]
lines = [l.split()[0] for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
verbatim = [l[1:] for l in lines if l.startswith('=')]  # =G:A:V:ext: taken as it is, without its POM's dependencies
lines = [l for l in lines if not l.startswith('=')]
roots = [l for l in lines if not l.startswith('-')]
drop = {tuple(l[1:].split(':')[:2]) for l in lines if l.startswith('-')}  # -G:A = leave out (e.g. KMP metadata-only root)
force = {}  # G:A -> V pins given as G:A:V! in the roots file
sel = {}
for r in roots:
    g, a, v = r.rstrip('!').split(':')[:3]
    sel[(g, a)] = v
    if r.endswith('!'): force[(g, a)] = v
while True:
    want = dict(sel); seen = set(); todo = list(sel.items())
    reached = {ga for ga in sel if ga in [tuple(r.rstrip('!').split(':')[:2]) for r in roots]}
    cons = {}
    while todo:
        (g, a), v = todo.pop()
        if (g, a, want[(g, a)]) in seen or (g, a) in drop: continue
        seen.add((g, a, want[(g, a)])); reached.add((g, a))
        p = pom(g, a, want[(g, a)])
        if not p: continue
        for dg, da, dv in p[1]:
            cur = want.get((dg, da))
            if cur is None or vkey(dv) > vkey(cur): want[(dg, da)] = dv
            todo.append(((dg, da), want[(dg, da)]))
        for ga, cv in p[2].items(): cons[ga] = max(cons.get(ga, cv), cv, key=vkey)
    for ga in list(want):
        if ga in cons and vkey(cons[ga]) > vkey(want[ga]): want[ga] = cons[ga]
        if ga in force: want[ga] = force[ga]
    want = {ga: v for ga, v in want.items() if ga in reached and ga not in drop}
    if want == sel: break
    sel = want
for (g, a), v in sorted(sel.items()):
    pack = pom(g, a, v)[0] if pom(g, a, v) else 'jar'
    ext = 'aar' if pack == 'aar' else ('jar' if pack in ('jar', 'bundle') else None)
    if ext and (os.path.exists(path(g, a, v, ext)) or get(f'{g}:{a}:{v}:{ext}')):
        if ext == 'aar' and subprocess.run(['unzip', '-l', path(g, a, v, ext)], capture_output=True, text=True).stdout.count('\n') <= 6:
            print(f'# KMP root, manifest only: {g}:{a}:{v}'); continue
        if ext == 'jar' and '.class' not in subprocess.run(['unzip', '-l', path(g, a, v, ext)], capture_output=True, text=True).stdout:
            print(f'WARNING: {g}:{a}:{v} has no classes, left out (KMP metadata? is its -jvm variant in the list?)', file=sys.stderr)
            print(f'# no classes: {g}:{a}:{v}'); continue
        print(f'{g}:{a}:{v}:{ext}')
    elif ext: print(f'# no {ext} file (pom-only / KMP root): {g}:{a}:{v}')
for l in verbatim: print(l)
