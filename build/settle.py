#!/usr/bin/env python3
"""Dev tool: brings files into the build, or puts back on build/left-out.txt those that don't compile.

  python3 build/settle.py              compile; move each file with an error onto the list; repeat until green
  python3 build/settle.py --try PATHS  first take PATHS (files or folders under src/main/java) off the list
  python3 build/settle.py --all        first try every file on the list
It prints what came off the list and what went on it, and writes every error it saw, per round, to
target/settle-errors.txt. Errors in stubs/ or generated code stop it. --all keeps out the files that README
names under "Left out on purpose". Builds take one of three slots (/tmp/build-slot.N), so that several
worktrees can share the machine.
"""
import fcntl, os, re, shutil, subprocess, sys, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "left-out.txt")
SRC = os.path.join(ROOT, "src", "main", "java")
MAIN = os.path.join(ROOT, "target", "main-src") + "/"
ERR = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\[?\d+[,:]\d+\]?)? ?(.*)$")


def read_list():
    with open(LIST) as f:
        return {l.strip() for l in f if l.strip() and os.path.exists(os.path.join(SRC, l.strip()))}


def write_list(items):
    with open(LIST, "w") as f:
        f.write("".join(p + "\n" for p in sorted(items)))


def on_purpose():
    readme = os.path.join(ROOT, "README.md")
    text = open(readme).read() if os.path.exists(readme) else ""
    part = text.split("## Left out on purpose", 1)[1].split("\n## ", 1)[0] if "## Left out on purpose" in text else ""
    # each item names its files before the first colon, then says why
    heads = [re.split(r":\s", item, 1)[0] for item in re.split(r"\n- ", "\n" + part)]
    return {p for h in heads for p in re.findall(r"`([\w/$.-]+/[\w$.-]+\.(?:java|kt))`", h)}


def slot():
    while True:
        for n in range(3):
            f = open(f"/tmp/build-slot.{n}", "w")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(5)


def compile_once(log):
    env = dict(os.environ, MAVEN_OPTS=os.environ.get("MAVEN_OPTS", "-Xmx6g"))
    held = slot()
    shutil.rmtree(os.path.join(ROOT, "build", "app", "target", "classes"), ignore_errors=True)  # no stale classes
    try:
        out = subprocess.run(["mvn", "-B", "-o", "-pl", "build/app", "compile"], cwd=ROOT, env=env,
                             capture_output=True, text=True).stdout
    finally:
        held.close()
    bad, other = {}, []
    for line in out.splitlines():
        m = ERR.match(line)
        if not m:
            continue
        path, msg = m.groups()
        log.write(line + "\n")
        if path.startswith(MAIN):
            bad.setdefault(path[len(MAIN):], msg)
        else:
            other.append(line)
    ok = "BUILD SUCCESS" in out
    if not ok and not bad and not other:
        other = [l for l in out.splitlines() if l.startswith("[ERROR]")][:40]
    return ok, bad, other


def main(args):
    left = read_list()
    before = set(left)
    if args[:1] == ["--all"]:
        left = on_purpose()
    elif args[:1] == ["--try"]:
        keep = on_purpose()
        for p in args[1:]:
            p = os.path.relpath(os.path.abspath(p), SRC) if os.path.exists(p) else p
            left = {x for x in left if x in keep or not (x == p or x.startswith(p.rstrip("/") + "/"))}
    rounds = 0
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    log = open(os.path.join(ROOT, "target", "settle-errors.txt"), "w")
    while True:
        write_list(left)
        log.write(f"== round {rounds + 1}\n")
        ok, bad, other = compile_once(log)
        log.flush()
        rounds += 1
        if other:
            print("\n".join(other[:60]))
            print("settle: errors outside src/main/java: mend them first", file=sys.stderr)
            return 2
        if not bad:
            break
        left |= set(bad)
        print(f"settle: round {rounds}: {len(bad)} files with errors, {len(left)} left out", flush=True)
    if not ok:
        print("settle: the build failed without file errors", file=sys.stderr)
        return 2
    came = sorted(before - left)
    went = sorted(left - before)
    print(f"settle: green after {rounds} rounds; {len(came)} files came off the list, {len(went)} went on; {len(left)} left out")
    for p in came[:200]:
        print("  in:  " + p)
    for p in went[:200]:
        print("  out: " + p)
    return 0


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))
