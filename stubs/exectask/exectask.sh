#!/bin/sh
# Stand-in for the wrapper of the node-side helper exectask of the cluster
# verification tool: runs the exectask stand-in that lies next to it in the
# node's CVU work directory, passing every argument on.
dir=`dirname "$0"`
exec /bin/bash "$dir/exectask" "$@"
