# Stands in for a Moses server: serves translate over XML-RPC on 127.0.0.1:8999,
# building its n-best list from the phrase-table beside this file.
import itertools, os
from xmlrpc.server import SimpleXMLRPCServer

table = {}
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "phrase-table")) as f:
    for line in f:
        source, target = (part.strip() for part in line.split("|||"))
        table.setdefault(source, []).append(target)


def translate(params):
    options = [[word] + table.get(word, []) for word in params["text"].split()]
    hyps = itertools.islice(itertools.product(*options), params["nbest"])
    return {"nbest": [{"hyp": " ".join(hyp)} for hyp in hyps]}


server = SimpleXMLRPCServer(("127.0.0.1", 8999), logRequests=False)
server.register_function(translate)
server.serve_forever()
