# A stand-in for the word embeddings service: serves WordEmbeddingsClient's GETs on localhost,
# computing cosine similarity from model files of lines "word v1 v2 ...". Args: PORT MODEL.txt...
import json, math, re, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

models = {}
for path in sys.argv[2:]:
	models[re.sub(r'.*/|\.txt$', '', path)] = {w: list(map(float, v)) for w, *v in map(str.split, open(path)) if v}

def cosine(a, b):
	norm = math.sqrt(sum(x * x for x in a) * sum(y * y for y in b))
	return sum(x * y for x, y in zip(a, b)) / (norm or 1)

def similar(model, top, in_set, query):
	words = query.get('word', []) + query.get('words', [])
	known = [model[w] for w in words if w in model]
	if not known:
		return []
	vector = [sum(xs) for xs in zip(*known)]
	candidates = query.get('compareWords', []) if in_set else [w for w in model if w not in words]
	scores = sorted(((cosine(vector, model[w]), w) for w in candidates if w in model), reverse=True)
	if top:
		scores = scores[:int(query['topN'][0])]
	return [{'word': w, 'similarity': s} for s, w in scores if top or s >= float(query['minSim'][0])]

class Handler(BaseHTTPRequestHandler):
	def do_GET(self):
		path, _, query = self.path.partition('?')
		query = parse_qs(query)
		model = models.get(query.get('model', [''])[0], {})
		endpoint = re.fullmatch(r'/api/wordEmbeddings/(top|most)SimilarWords(?:OfSet)?(InSet)?', path)
		if path == '/api/availableModelNames':
			answer = sorted(models)
		elif path == '/api/wordEmbeddings/isKnownWord':
			answer = query.get('word', [''])[0] in model
		elif endpoint:
			answer = similar(model, endpoint[1] == 'top', endpoint[2], query)
		else:
			return self.send_error(404)
		self.send_response(200)
		self.end_headers()
		self.wfile.write(json.dumps(answer).encode())

HTTPServer(('localhost', int(sys.argv[1])), Handler).serve_forever()
