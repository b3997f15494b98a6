#!/bin/bash
# Stand-in for the fixup driver runfixup.sh of the node-side helper of the
# cluster verification tool (a part of the helper that no registry serves,
# like exectask next to it). The program runs it as root on each node with the
# path of fixup.conf as its one argument (default: fixup/fixup.conf beside
# this script). It reads the fixup data file that fixup.conf names (layout of
# cv/cvdata/cvufixup.xsd), applies on this node each fix whose node list names
# it and writes fixup/cvufixupoutput_<node>.xml: for each fixup data entry of
# this node an OUTPUT with its status and, when it failed, the native error.

PATH=/usr/sbin:/sbin:/usr/bin:/bin:$PATH
export LC_ALL=C
CONF=${1:-$(cd "$(dirname "$0")" && pwd)/fixup/fixup.conf}
FIXDIR=$(dirname "$CONF")
DATA=$(sed -n 's/\r$//; s/^FIXUP_DATA_FILE=//p' "$CONF") || exit 1

# The data file as calls of the functions below, one per element, the values
# quoted for the shell; the node is the first listed name that means this
# machine (localhost, localnode, its host names or addresses).
CALLS=$(python3 - "$DATA" <<'PY'
import sys, socket, shlex, xml.etree.ElementTree as ET
q, seen = shlex.quote, {}
def local(n):
    if n not in seen:
        h = socket.gethostname().lower()
        seen[n] = n.lower() in ('localhost', 'localnode', h, socket.getfqdn().lower()) or n.lower().split('.')[0] == h.split('.')[0]
        try:
            if not seen[n]: socket.socket().bind((socket.gethostbyname(n), 0)); seen[n] = True
        except OSError: pass
    return seen[n]
tasks = ET.parse(sys.argv[1]).getroot().findall('TASK_LIST/TASK')
names = [n.get('NAME') for t in tasks for n in t.iterfind('FIXUP_DATA_LIST/FIXUP_DATA/NODE_LIST/NODE')]
print('fx_node', q(next((n for n in names if local(n)), socket.gethostname())))
for t in tasks:
    print('fx_task', q(t.get('ID')))
    for fd in t.iterfind('FIXUP_DATA_LIST/FIXUP_DATA'):
        me = [n for n in fd.iterfind('NODE_LIST/NODE') if local(n.get('NAME'))]
        print('fx_entry', len(me), q(me[0].get('EXP_VAL', '') if me else ''))
        for d in fd.iterfind('DATA_LIST/DATA'): print('fx_data', q(d.get('NAME')), q(d.get('VAL', '')))
        for s in fd.iterfind('FIXUP_SCRIPTS/SCRIPT'):
            print('fx_script', q(s.get('NAME')), *[q(a.text or '') for a in s.iterfind('ARG_LIST/ARG')])
        print('fx_apply')
    print('fx_endtask')
PY
) || { echo "runfixup.sh: cannot read the fixup data file \"$DATA\" named in $CONF" >&2; exit 1; }

esc() { sed 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/"/\&quot;/g' <<<"$1"; }
run() {       # command...: runs it unless a step failed; its output is the error
  [ -z "$ERR" ] || return 1
  local out rc; out=$("$@" 2>&1); rc=$?
  [ $rc = 0 ] || ERR=${out:-"$* failed with status $rc"}
  return $rc
}
need() {      # names of data that the fix needs
  for k; do [ -n "${D[$k]}" ] || { ERR="The fixup data holds no $k."; return 1; }; done
}

declare -A D
fx_node() { NODE=$1; OUT=""; }
fx_task() { TASK=$1; OUT+="<TASK ID=\"$(esc "$1")\"><FIXUP_DATA_LIST>"; }
fx_endtask() { OUT+="</FIXUP_DATA_LIST></TASK>"; }
fx_entry() { MINE=$1; EXP=$2; ERR=""; D=(); SCR=(); }
fx_data() { D[$1]=$2; }
fx_script() { SCR+=("$(printf '%q ' "$@")"); }
fx_apply() {
  [ "$MINE" = 0 ] && { OUT+="<FIXUP_DATA/>"; return; }
  case $TASK in
    TASKGROUPEXISTENCE) need GROUP GID &&
      if getent group "${D[GROUP]}" >/dev/null; then run groupmod -g "${D[GID]}" "${D[GROUP]}"
      else run groupadd -g "${D[GID]}" "${D[GROUP]}"; fi ;;
    TASKUSEREXISTENCE) need USER UID &&
      if id -u "${D[USER]}" >/dev/null 2>&1; then run usermod -u "${D[UID]}" ${D[GROUP]:+-g "${D[GROUP]}"} "${D[USER]}"
      else run useradd -u "${D[UID]}" ${D[GROUP]:+-g "${D[GROUP]}"} "${D[USER]}"; fi ;;
    TASKGROUPMEMBERSHIP) need USER GROUP &&
      if [ "$EXP" = PRIMARY_GROUP ]; then run usermod -g "${D[GROUP]}" "${D[USER]}"
      else run usermod -a -G "${D[GROUP]}" "${D[USER]}"; fi ;;
    TASKRUNLEVEL) [ -n "$EXP" ] || ERR="The fixup data holds no expected run level."
      if command -v systemctl >/dev/null; then run systemctl set-default "runlevel$EXP.target"
      else run sed -i "s/^\(id:\)[0-9]\(:initdefault:\)/\1$EXP\2/" /etc/inittab; fi ;;
    TASKPACKAGE) need NAME LOC && run env CVUQDISK_GRP="${D[GROUP]}" rpm -Uvh "${D[LOC]%/}/${D[NAME]}" ;;
    *) [ ${#SCR[@]} -gt 0 ] || ERR="No fix for the task $TASK can be applied on this node." ;;
  esac
  local s; for s in "${SCR[@]}"; do
    eval "set -- $s"; [ "${1#/}" = "$1" ] && set -- "$FIXDIR/$1" "${@:2}"
    run /bin/sh "$@"
  done
  local st=SUCCESSFUL; [ -n "$ERR" ] && st=FAILED
  echo "$TASK: $st${ERR:+: $ERR}"
  OUT+="<FIXUP_DATA><OUTPUT_LIST><OUTPUT><STATUS>$st</STATUS>"
  [ -n "$ERR" ] && OUT+="<NATIVE_ERRORS><ERROR>$(esc "$ERR")</ERROR></NATIVE_ERRORS>"
  OUT+="</OUTPUT></OUTPUT_LIST></FIXUP_DATA>"
}

eval "$CALLS"
printf '<?xml version="1.0" encoding="UTF-8"?>\n<CVU_FIXUP_ROOT><TASK_LIST>%s</TASK_LIST></CVU_FIXUP_ROOT>\n' \
  "$OUT" > "$FIXDIR/cvufixupoutput_$NODE.xml"
